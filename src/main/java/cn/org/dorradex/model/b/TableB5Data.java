/*
 * Adds one minimum safe distance value to the shared test row.
 */
package cn.org.dorradex.model.b;

import java.io.Serializable;

///////////////////////建筑物/阶沿/母线安全距离检测/////////////////////////////

public class TableB5Data extends Table2DataUnit implements Serializable {
    private static final long serialVersionUID = 5030863696005855138L;

    /*最小安全距离*/
    private Double mHeight;

    /**
     * Accessors keep the lowercase m, as in getmHeight and setmHeight. The value is null until
     * set.
     */
    public Double getmHeight() {
        return mHeight;
    }

    public void setmHeight(Double mHeight) {
        this.mHeight = mHeight;
    }
}
