/*
 * A node in a recursive tree: list holds child nodes of the same type, and failed holds hazard
 * descriptions. All fields have getters only. show is false, and list and failed are null unless
 * filled, so a leaf can have a null list.
 */
package cn.org.dorradex.model;

import java.io.Serializable;
import java.util.List;

/**
 * 检查表配置（assets/sheetXX.json 的 tableData）的树节点
 */
public class TableATreeModel implements Serializable {

    private static final long serialVersionUID = 1071523128370478873L;

    private String number;

    private String text;

    private String level;

    private String area;

    private boolean show;

    private List<TableATreeModel> list;

    private List<YinHuanDescModel> failed;

    public String getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    public String getLevel() {
        return level;
    }

    public String getArea() {
        return area;
    }

    public boolean isShow() {
        return show;
    }

    public List<TableATreeModel> getList() {
        return list;
    }

    public List<YinHuanDescModel> getFailed() {
        return failed;
    }
}
