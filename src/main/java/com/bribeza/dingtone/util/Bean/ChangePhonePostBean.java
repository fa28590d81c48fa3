/*
 * Mutable holder for a check code and a new phone number, both plain strings. Nothing here checks
 * their format or whether either is set.
 */
package com.bribeza.dingtone.util.Bean;

/*
修改绑定手机
*/
public class ChangePhonePostBean {

    private String checkCode;
    private String newPhone;

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }
}
