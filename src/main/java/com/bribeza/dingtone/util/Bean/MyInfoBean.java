/*
 * Read-only profile with address, company, nickname, phone, head image and invite code strings
 * alongside balance, deposit, point and ticket values.
 */
package com.bribeza.dingtone.util.Bean;

public class MyInfoBean {

    private String address;
    /**
     * balance is the only int. deposit, point and ticket are strings, so parse them before any
     * arithmetic, and note that Integer.parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    private int balance;
    private String companyName;
    private String deposit;
    private String headImg;
    private String inviteCode;
    private String nickName;
    private String phone;
    private String point;
    private String ticket;

    public String getAddress() {
        return address;
    }

    public int getBalance() {
        return balance;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPoint() {
        return point;
    }

    public String getTicket() {
        return ticket;
    }
}
