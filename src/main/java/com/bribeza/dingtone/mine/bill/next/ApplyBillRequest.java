/*
 * Request body for applying for a bill, built field by field through setters. Most fields also
 * have getters, but money, orderIds and type have only setters, so a caller cannot read them back
 * from the request. Its fields largely match BillDetailBean, which holds the same data together
 * with a createTime.
 */
package com.bribeza.dingtone.mine.bill.next;

public class ApplyBillRequest {

    private String account;
    private String address;
    private int billType;
    private String email;
    private String headUp;
    private int headUpType;
    private long money;
    private String number;
    private String openBank;
    /**
     * A single String, so the caller must join several orders into one value. Nothing here formats
     * or checks it.
     */
    private String orderIds;
    private String phone;
    private String remark;
    /**
     * Separate from billType. Both are plain ints set independently, and nothing here relates
     * them.
     */
    private int type;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadUp() {
        return headUp;
    }

    public void setHeadUp(String headUp) {
        this.headUp = headUp;
    }

    public int getHeadUpType() {
        return headUpType;
    }

    public void setHeadUpType(int headUpType) {
        this.headUpType = headUpType;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }
}
