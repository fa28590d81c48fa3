/*
 * Request body holding one status filter, which has a setter only.
 */
package com.bribeza.dingtone.mine.orderDeposit;

public class SearchDepositOrderRequest {

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
