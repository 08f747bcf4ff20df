/*
 * One table-one submission unit: item number, count and hazard list.
 */
package cn.org.dorradex.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 表一提交数据的单元：检查项编号、数量和隐患
 */
public class Table1DataUnit {

    private String number;

    private Integer total;

    /**
     * Starts as an empty list, so getErrorData returns a list to add to even when nothing was set.
     * Only setErrorData(null) makes it null.
     */
    private List<Table1DataSubConfigItem> errorData = new ArrayList<>();

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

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
