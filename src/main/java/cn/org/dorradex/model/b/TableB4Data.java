/*
 * Adds a sag type as text and a sag value to the shared test row.
 */
package cn.org.dorradex.model.b;

import java.io.Serializable;

//////////////////////////////导体垂度测试///////////////////////////////////
public class TableB4Data extends Table2DataUnit implements Serializable {
    private static final long serialVersionUID = 6019113513436134723L;

    /*垂度类型*/
    private String typeStr;

    /*垂度值*/
    private Double distance;

    public Double getDistance() {
        return distance;
    }

    /**
     * A boxed Double that may be null. It is stored as given, with no range check.
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }
}
