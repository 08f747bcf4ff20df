/*
 * Adds two string selection results to the shared test row.
 */
package cn.org.dorradex.model.b;

import java.io.Serializable;

public class TableB11Data extends Table2DataUnit implements Serializable {

    private static final long serialVersionUID = 212742856172153796L;
    private String selectResult2;

    public String getSelectResult() {
        return selectResult;
    }

    public void setSelectResult(String selectResult) {
        this.selectResult = selectResult;
    }

    /**
     * Declared after its accessors, which does not affect how Java resolves the field.
     */
    private String selectResult;

    public String getSelectResult2() {
        return selectResult2;
    }

    public void setSelectResult2(String selectResult2) {
        this.selectResult2 = selectResult2;
    }
}
