/*
 * Adds a distance value to Table2DataUnit. It is a Double, so null means no distance was set,
 * while 0.0 is a measured value.
 */
package cn.org.dorradex.model.b;

import java.io.Serializable;

//////////////////////////////与可燃物距离测试///////////////////////////////////
public class TableB3Data extends Table2DataUnit implements Serializable {
    private static final long serialVersionUID = -8230583855807716677L;

    /*距离值*/
    private Double distance;

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }
}
