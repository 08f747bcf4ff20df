/*
 * Adds a pass or fail selection, a maximum load, a supply-side current and a remark to the shared
 * test row, all as strings.
 */
package cn.org.dorradex.model.b;

import java.io.Serializable;

/*分支建筑物末端统计金额8*/
public class TableB7Data  extends Table2DataUnit implements Serializable {

    private static final long serialVersionUID = 7071924312612228598L;
    /*合格或者不合格 字符串格式*/
    private String selectResult;

    /*最大负荷*/
    private String current;
    /*电源接入端电流*/
    private String currentAct;
    /*备注信息*/
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSelectResult() {
        return selectResult;
    }

    /**
     * This field belongs to this class only. TableB11Data declares its own field of the same name.
     */
    public void setSelectResult(String selectResult) {
        this.selectResult = selectResult;
    }

    public String getCurrent() {
        return current;
    }

    /**
     * Current values are strings, so setting them does no numeric parsing or unit check.
     */
    public void setCurrent(String current) {
        this.current = current;
    }

    public String getCurrentAct() {
        return currentAct;
    }

    public void setCurrentAct(String currentAct) {
        this.currentAct = currentAct;
    }
}
