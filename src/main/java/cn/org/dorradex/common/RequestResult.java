/*
 * Holds one parsed API reply in plain fields filled through setters, with no parsing or checks of
 * its own.
 */
package cn.org.dorradex.common;

import java.io.Serializable;

/**
 * 接口返回的信封：code → status，data → responseData（org.json 的 JSONObject / JSONArray，toString 为 JSON 文本），
 * 以及分页字段 totalPage、totalCount。由 UIHelper 解析生成。
 */
public class RequestResult implements Serializable {

    private static final long serialVersionUID = 4418529430174335417L;

    private int status;
    /**
     * The field is transient, so Java serialization keeps the status and page counts but drops the
     * data. After deserialization the data reads as null.
     */
    private transient Object responseData;
    private Integer totalPage;
    private Integer totalCount;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getResponseData() {
        return responseData;
    }

    public void setResponseData(Object responseData) {
        this.responseData = responseData;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
