/*
 * Wraps the list of deposit orders in one response object.
 */
package com.bribeza.dingtone.mine.orderDeposit;

import java.util.List;

public class DepositOrderListBean {

    private List<DepositOrderBean> list;

    public List<DepositOrderBean> getList() {
        return list;
    }
}
