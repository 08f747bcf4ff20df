/*
 * One B table with its number, title and the TableBDevicesSub entries for its devices, all
 * readable and writable. subList is null until set.
 */
package cn.org.dorradex.model;

import java.io.Serializable;
import java.util.List;

/**
 * B 表（number 如 "B1"）及其检测仪器
 */
public class TableBDevices implements Serializable {

    private static final long serialVersionUID = 6343583058302090086L;

    private String number;

    private String title;

    private List<TableBDevicesSub> subList;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TableBDevicesSub> getSubList() {
        return subList;
    }

    public void setSubList(List<TableBDevicesSub> subList) {
        this.subList = subList;
    }
}
