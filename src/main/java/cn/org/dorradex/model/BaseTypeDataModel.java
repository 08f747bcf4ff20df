/*
 * Pairs a type name with its string values. With no setters, both stay null until filled by other
 * means.
 */
package cn.org.dorradex.model;

import java.util.List;

/**
 * 基础类型及其取值列表
 */
public class BaseTypeDataModel {

    private String type;

    private List<String> data;

    public String getType() {
        return type;
    }

    public List<String> getData() {
        return data;
    }
}
