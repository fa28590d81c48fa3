/*
 * Callback contract with separate success and error paths for a device switch and for device
 * initialization.
 */
package com.bribeza.dingtone.util;

public interface DeviceSwitchListener {
    void success(int state);

    void error(String error, String deviceName, String device);

    void initDeviceSuccess();

    void initDeviceError(int code, String msg);
}
