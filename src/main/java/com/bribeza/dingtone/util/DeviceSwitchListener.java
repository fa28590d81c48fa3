package com.bribeza.dingtone.util;

public interface DeviceSwitchListener {
    void success(int type);

    void error(String type, String errorCode, String verifyCode);

    void initDeviceSuccess();

    void initDeviceError(int code, String msg);
}
