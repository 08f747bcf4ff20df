/*
 * Adds to Table2DataUnit the pass or fail choice and the maximum current, both as strings.
 * maxCurrent therefore keeps the text as given, unlike the numeric fields in TableB3Data and
 * TableB9Data.
 */
package cn.org.dorradex.model.b;

import java.io.Serializable;

public class TableB10Data extends Table2DataUnit implements Serializable {
    private static final long serialVersionUID = 4623704011935284610L;

    /*合格或者不合格*/
    private String selectResult;
    /*最大电流*/
    private String maxCurrent;

    public String getSelectResult() {
        return selectResult;
    }

    public void setSelectResult(String selectResult) {
        this.selectResult = selectResult;
    }

    public String getMaxCurrent() {
        return maxCurrent;
    }

    public void setMaxCurrent(String maxCurrent) {
        this.maxCurrent = maxCurrent;
    }
}
