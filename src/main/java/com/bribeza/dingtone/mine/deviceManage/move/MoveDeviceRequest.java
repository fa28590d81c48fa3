package com.bribeza.dingtone.mine.deviceManage.move;

import com.bribeza.dingtone.util.Bean.AddAddressPostBean;

/** The move request carries the same fields as a saved address. */
public class MoveDeviceRequest extends AddAddressPostBean {
}
