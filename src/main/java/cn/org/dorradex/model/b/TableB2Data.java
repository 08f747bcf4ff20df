/*
 * Adds a test system name and a measured resistance to the shared test row.
 */
package cn.org.dorradex.model.b;

import java.io.Serializable;

///////////////////////////////////导体电阻测试/////////////////////////////////////

public class TableB2Data extends Table2DataUnit implements Serializable {
    private static final long serialVersionUID = -420919925505442486L;

    /*测试设备名称*/
    private String testSystem;
    /*电阻值*/
    private Double testResistance;


    public String getTestSystem() {
        return testSystem;
    }

    public void setTestSystem(String testSystem) {
        this.testSystem = testSystem;
    }

    public Double getTestResistance() {
        return testResistance;
    }

    /**
     * A boxed Double, so null means no reading was entered, which is distinct from a reading of
     * zero.
     */
    public void setTestResistance(Double testResistance) {
        this.testResistance = testResistance;
    }

}
