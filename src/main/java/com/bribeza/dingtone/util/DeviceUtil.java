package com.bribeza.dingtone.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dispenser.DispenserLink;

/**
 * Switches a water dispenser through its network link; results arrive on the main thread through
 * deviceSwitchListener.
 */
public class DeviceUtil {

    public static DeviceSwitchListener deviceSwitchListener;

    /**
     * Connects to the device and flips it: current 1 (on) switches it off, 0 switches it on.
     */
    public static void connectDevice(Context context, String productKey, String deviceName,
                                     String deviceSecret, String version, int current) {
        Handler main = new Handler(Looper.getMainLooper());
        DispenserLink link;
        try {
            link = DispenserLink.connect(productKey, deviceName, deviceSecret);
        } catch (IllegalArgumentException e) {
            main.post(() -> {
                if (deviceSwitchListener != null) {
                    deviceSwitchListener.initDeviceError(-1, e.getMessage());
                }
            });
            return;
        }
        main.post(() -> {
            if (deviceSwitchListener != null) {
                deviceSwitchListener.initDeviceSuccess();
            }
        });
        int target = current == 1 ? 0 : 1;
        link.setSwitch(target, (state, error) -> main.post(() -> {
            if (deviceSwitchListener == null) {
                return;
            }
            if (error == null) {
                deviceSwitchListener.success(state);
            } else {
                deviceSwitchListener.error(error, deviceName, productKey + "/" + deviceName);
            }
        }));
    }
}
