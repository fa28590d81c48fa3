/*
 * Serializable request holding phone, password, check code, nickname, head image, invite code,
 * login type, other token, push id and id strings. Each field has a setter, but only phone can be
 * read back.
 */
package com.bribeza.dingtone.util.Bean;

import java.io.Serializable;

/**
 * Every field is a String, which is itself Serializable, so Java serialization of the whole bean
 * succeeds.
 */
public class RegisterPostBean implements Serializable {

    private String checkCode;
    private String headImg;
    private String id;
    private String inviteCode;
    private String loginType;
    private String nickName;
    private String otherToken;
    private String password;
    private String phone;
    private String pushId;

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOtherToken(String otherToken) {
        this.otherToken = otherToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * This is the only getter, so phone is the one value a caller can read back from a filled
     * bean.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
