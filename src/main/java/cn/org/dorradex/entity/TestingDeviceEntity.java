/*
 * A testing_device table row that is also a PairValue, so devices can be offered in a selection
 * list. Id, name and calibration date have getters only.
 */
package cn.org.dorradex.entity;

import cn.org.dorradex.model.PairValue;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 检测仪器，tableNumber 为仪器类别（热成像仪器、钳形表等）
 */
@Table(name = "testing_device")
public class TestingDeviceEntity extends PairValue implements Serializable {

    private static final long serialVersionUID = -5337757245001128994L;

    @Id
    private int _id;

    private String testId;

    private String testName;

    private String calibrationDate;

    private String tableNumber;

    public String getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public String getCalibrationDate() {
        return calibrationDate;
    }

    /**
     * 选择列表中显示仪器名称
     */
    @Override
    public String getValue() {
        // Because getValue returns testName, text stored through setValue is kept in PairValue but
        // never shown by this class.
        return testName;
    }
}
