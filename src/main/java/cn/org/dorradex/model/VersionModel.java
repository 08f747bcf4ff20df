/*
 * Version code, version name and an update flag, read through getters. needUpdate is false and
 * versionCode is 0 until filled.
 */
package cn.org.dorradex.model;

/**
 * App 版本信息
 */
public class VersionModel {

    private int versionCode;
    private String versionName;
    private boolean needUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }
}
