/*
 * Read-only details of one issued bill. It has the fields of ApplyBillRequest except orderIds and
 * type, and adds createTime. Every field has only a getter, so code outside this class fills the
 * values.
 */
package com.bribeza.dingtone.mine.bill.billDetail;

public class BillDetailBean {

    private String account;
    private String address;
    private int billType;
    private String createTime;
    private String email;
    private String headUp;
    private int headUpType;
    /**
     * A long, the same type as ApplyBillRequest.money, so amounts pass between the two without
     * narrowing.
     */
    private long money;
    private String number;
    private String openBank;
    private String phone;
    private String remark;

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public int getBillType() {
        return billType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadUp() {
        return headUp;
    }

    public int getHeadUpType() {
        return headUpType;
    }

    public long getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }
}
