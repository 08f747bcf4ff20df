/*
 * A selectable item that carries display text, a chosen value and a class name for the page to
 * open, on top of PairValue's checked flag.
 */
package cn.org.dorradex.model;

import java.io.Serializable;

/**
 * 选择项：desc 为显示文字，selectValue 为取值，clazzName 为点击后打开的页面
 */
public class SelectItemModel extends PairValue implements Serializable {

    private static final long serialVersionUID = 1058459378959300125L;

    private String desc;

    private String selectValue;

    private String clazzName;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    @Override
    public String getValue() {
        // Lists show desc, since getValue returns it. Text set through setValue stays in PairValue
        // but is not returned here.
        return desc;
    }
}
