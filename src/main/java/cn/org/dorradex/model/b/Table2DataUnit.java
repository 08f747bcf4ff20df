/*
 * Base for the per-test data classes. It holds what every test row shares: overall and live
 * picture paths, the test device list, and the test address, name and result as strings. Each
 * subclass adds only its own measured values.
 */
package cn.org.dorradex.model.b;

import cn.org.dorradex.model.TableBDevices;

import java.io.Serializable;
import java.util.List;

public class Table2DataUnit implements Serializable {
    private String overallPicPath;
    private String livePicPath;
    /**
     * Null until set. setTestDevices stores the caller's list itself, so later changes to that
     * list show here.
     */
    private List<TableBDevices> testDevices;
    private String testAddress;

    private String testName;

    /**
     * Kept as text. TableB7Data and TableB11Data add their own selectResult fields beside it.
     */
    private String testResult;

    public String getOverallPicPath() {
        return overallPicPath;
    }

    public void setOverallPicPath(String overallPicPath) {
        this.overallPicPath = overallPicPath;
    }

    public String getLivePicPath() {
        return livePicPath;
    }

    public void setLivePicPath(String livePicPath) {
        this.livePicPath = livePicPath;
    }

    public List<TableBDevices> getTestDevices() {
        return testDevices;
    }

    public void setTestDevices(List<TableBDevices> testDevices) {
        this.testDevices = testDevices;
    }

    public String getTestAddress() {
        return testAddress;
    }

    public void setTestAddress(String testAddress) {
        this.testAddress = testAddress;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTestResult() {
        return testResult;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }
}
