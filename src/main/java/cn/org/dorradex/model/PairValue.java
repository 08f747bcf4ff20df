/*
 * Base for selectable items, holding display text and a checked flag. SelectItemModel and
 * TestingDeviceEntity override getValue to return their own field, so setValue does not change
 * what those items show.
 */
package cn.org.dorradex.model;

import java.io.Serializable;

/**
 * 可选择的项：显示文字 value 和选中状态 checked
 */
public class PairValue implements Serializable {

    private static final long serialVersionUID = 5341777656580838786L;

    private String value;

    private boolean checked;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
