/*
 * Write-only request carrying a phone number, a check code and a password string; nothing in this
 * class reads them back.
 */
package com.bribeza.dingtone.util.Bean;

public class ForgetPwdPostBean {

    private String checkCode;
    private String password;
    private String phone;

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
