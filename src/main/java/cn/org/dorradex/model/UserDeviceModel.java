/*
 * A chosen device record, keyed by table number and device type, with its name, device id and
 * calibration date. It has getters only, so all five fields stay null unless filled.
 */
package cn.org.dorradex.model;

/**
 * 用户为某 B 表（tableNumber）某类仪器（type）选定的设备
 */
public class UserDeviceModel {

    private String tableNumber;
    private String type;
    private String name;
    private String deviceID;
    private String calibrationDate;

    public String getTableNumber() {
        return tableNumber;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getCalibrationDate() {
        return calibrationDate;
    }
}
