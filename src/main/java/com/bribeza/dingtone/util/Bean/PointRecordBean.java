package com.bribeza.dingtone.util.Bean;

/** Point records come in the same shape as balance records. */
public class PointRecordBean extends BalanceRecordBean {
}
