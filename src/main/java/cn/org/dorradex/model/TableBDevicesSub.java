/*
 * Describes one test instrument entry with a title that defaults to a fixed label and a sub-table
 * key. The key is turned from a code device1 through device6 into a fixed instrument name, both
 * when it is set and when it is read. Any other value, including null, is kept as given.
 */
package cn.org.dorradex.model;

import java.io.Serializable;

public class TableBDevicesSub implements Serializable {

    private static final long serialVersionUID = -8117351277963230969L;

    private String subTableNUmber;
    /**
     * 检测设备名称
     */
    private String deviceName;

    /**
     * 设备出厂编号
     */
    private String deviceNumber;

    /**
     * 最后一次校准日期
     */
    private String deviceDate;

    /**
     * Default title shown with the device name. setDeviceNameTitle can replace it.
     */
    private String deviceNameTitle = "检测设备";

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceDate() {
        return deviceDate;
    }

    public void setDeviceDate(String deviceDate) {
        this.deviceDate = deviceDate;
    }


    public String getDeviceNameTitle() {
        return deviceNameTitle;
    }

    public void setDeviceNameTitle(String deviceNameTitle) {
        this.deviceNameTitle = deviceNameTitle;
    }

    /**
     * Re-applies the code-to-name mapping and writes the result back into the field, so repeated
     * reads return the same name. A value that is already a name matches no code and is returned
     * unchanged.
     */
    public String getSubTableNUmber() {
        if("device1".equals(subTableNUmber))
        {
            subTableNUmber = "热成像仪器";
        }else if("device2".equals(subTableNUmber))
        {
            subTableNUmber = "钳形表";
        }else if("device3".equals(subTableNUmber))
        {
            subTableNUmber = "电阻测试仪";
        }else if("device4".equals(subTableNUmber))
        {
            subTableNUmber = "开关测试仪";
        }else if("device5".equals(subTableNUmber))
        {
            subTableNUmber = "卷尺";
        }else if("device6".equals(subTableNUmber))
        {
            subTableNUmber = "温湿度计";
        }
        return subTableNUmber;
    }

    /**
     * Maps the six codes to names before storing. For example, device3 is stored as the resistance
     * tester name, while an unknown code such as device7 is stored as is.
     */
    public void setSubTableNUmber(String subTableNUmber) {
        if("device1".equals(subTableNUmber))
        {
            subTableNUmber = "热成像仪器";
        }else if("device2".equals(subTableNUmber))
        {
            subTableNUmber = "钳形表";
        }else if("device3".equals(subTableNUmber))
        {
            subTableNUmber = "电阻测试仪";
        }else if("device4".equals(subTableNUmber))
        {
            subTableNUmber = "开关测试仪";
        }else if("device5".equals(subTableNUmber))
        {
            subTableNUmber = "卷尺";
        }else if("device6".equals(subTableNUmber))
        {
            subTableNUmber = "温湿度计";
        }
        this.subTableNUmber = subTableNUmber;
    }
}
