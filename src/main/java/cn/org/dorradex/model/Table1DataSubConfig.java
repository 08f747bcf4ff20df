/*
 * A tree node from TableATreeModel, plus the count entered for it and its list of hazards. total
 * is an Integer, so null (nothing entered) differs from 0, and errorData has no default list.
 */
package cn.org.dorradex.model;

import java.io.Serializable;
import java.util.List;

/**
 * 表一配置的检查项（配置树的节点），带填写的数量和隐患
 */
public class Table1DataSubConfig extends TableATreeModel implements Serializable {

    private static final long serialVersionUID = 6463367205427514318L;

    private Integer total;

    private List<Table1DataSubConfigItem> errorData;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<Table1DataSubConfigItem> getErrorData() {
        return errorData;
    }

    public void setErrorData(List<Table1DataSubConfigItem> errorData) {
        this.errorData = errorData;
    }
}
