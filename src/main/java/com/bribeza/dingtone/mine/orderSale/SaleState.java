package com.bribeza.dingtone.mine.orderSale;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Marks an after-sale order state: 0 applying, 1 processing, 2 processed
@Retention(RetentionPolicy.SOURCE)
public @interface SaleState {
}
