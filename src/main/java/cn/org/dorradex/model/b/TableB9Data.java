/*
 * Adds a pass or fail choice and a ground voltage to Table2DataUnit. groundVoltage is a primitive
 * double, so it reads 0.0 when never set and cannot be told apart from a measured zero, unlike
 * TableB3Data's Double distance.
 */
package cn.org.dorradex.model.b;

import java.io.Serializable;

public class TableB9Data extends Table2DataUnit implements Serializable {
    private static final long serialVersionUID = -8531019880800948587L;

    /*合格或者不合格*/
    private String selectResult;
    /*对地电压*/
    private double groundVoltage;

    public String getSelectResult() {
        return selectResult;
    }

    public void setSelectResult(String selectResult) {
        this.selectResult = selectResult;
    }

    public double getGroundVoltage() {
        return groundVoltage;
    }

    public void setGroundVoltage(double groundVoltage) {
        this.groundVoltage = groundVoltage;
    }
}
