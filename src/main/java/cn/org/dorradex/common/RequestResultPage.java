/*
 * Paged result that adds page and row totals to RequestResult; its getters turn a total that was
 * never set into 0, so callers can unbox it without a null check.
 */
package cn.org.dorradex.common;

/**
 * 接口数据字段，分页数据返回。
 */
public class RequestResultPage<T> extends RequestResult {

    private static final long serialVersionUID = -7826778755572613719L;

    private Integer totalPage;
    private Integer totalCount;

    @Override
    public Integer getTotalPage() {
        // A null field returns 0, not null.
        if (totalPage == null) {
            return 0;
        } else {
            return totalPage;
        }
    }

    @Override
    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public Integer getTotalCount() {
        if (totalCount == null) {
            return 0;
        } else {
            return totalCount;
        }
    }

    @Override
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

}
