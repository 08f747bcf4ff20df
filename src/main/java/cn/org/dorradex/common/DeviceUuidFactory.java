/*
 * getDeviceUuid returns DeviceUtils.getUniqueDeviceId from the utilcode library; this class keeps
 * no state of its own.
 */
package cn.org.dorradex.common;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * 设备唯一标识，首次生成后保存，重启后不变
 */
public class DeviceUuidFactory {

    public DeviceUuidFactory(Context context) {
    }

    public String getDeviceUuid() {
        return DeviceUtils.getUniqueDeviceId();
    }
}
