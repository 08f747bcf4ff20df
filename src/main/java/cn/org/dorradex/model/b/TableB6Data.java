/*
 * Adds a load current, a meter type, error readings at power factors 1 and 0.8, and a remark to
 * the shared test row.
 */
package cn.org.dorradex.model.b;

import java.io.Serializable;

////////////////////////////////////////计费电能表的运行状况///////////////////////////

public class TableB6Data extends Table2DataUnit implements Serializable {
    private static final long serialVersionUID = -5622371269006768428L;

    /*负荷电流*/
    private Double current;
    /*电能表类型*/
    private String meterType;
    /*功率因数为1时 电能测试误差数值*/
    private Double oneValue;
    /*功率因数为0.8时 电能测试误差数值*/
    private Double eightyValue;
    /*备注*/
    private String remark;

    public Double getCurrent() {
        return current;
    }

    /**
     * A numeric Double here, while TableB7Data keeps its currents as strings.
     */
    public void setCurrent(Double current) {
        this.current = current;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    /**
     * The two error readings are kept apart, one per power factor, so both can be recorded for the
     * same meter. Each is null until entered.
     */
    public Double getOneValue() {
        return oneValue;
    }

    public void setOneValue(Double oneValue) {
        this.oneValue = oneValue;
    }

    public Double getEightyValue() {
        return eightyValue;
    }

    public void setEightyValue(Double eightyValue) {
        this.eightyValue = eightyValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
