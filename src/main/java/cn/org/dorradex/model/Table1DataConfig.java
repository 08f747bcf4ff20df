/*
 * A group of table-one check items under a number and a heading text. It has only getters, and
 * list is null if never filled.
 */
package cn.org.dorradex.model;

import java.util.List;

/**
 * 表一配置的分组
 */
public class Table1DataConfig {

    private String number;

    private String text;

    private List<Table1DataSubConfig> list;

    public String getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    public List<Table1DataSubConfig> getList() {
        return list;
    }
}
