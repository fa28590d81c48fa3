/*
 * Mutable holder for three string values: an amount, a pay type and a promotion id. Each has a
 * plain getter and setter with no checks, and all start null.
 */
package com.bribeza.dingtone.util.Bean;

/*
余额充值
*/
public class BalanceRechargePostBean {

    /**
     * Kept as a string rather than a number, so parsing and format checks fall to whoever fills or
     * reads it.
     */
    private String customMoney;
    private String payType;
    private String promotionId;

    public String getCustomMoney() {
        return customMoney;
    }

    public void setCustomMoney(String customMoney) {
        this.customMoney = customMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
}
