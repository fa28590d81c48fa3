/*
 * Mutable holder for five login-related strings: a push id, a logon type, an other-party token, a
 * password and a username. All start null and are set independently, so which ones are filled is
 * up to the caller.
 */
package com.bribeza.dingtone.util.Bean;

/*
登录输入参数
*/
public class LoginPostBean {
    private String jpushId;
    /**
     * Stored as a free string rather than an enum, so any value is accepted here.
     */
    private String logonType;
    private String otherToken;
    private String password;
    private String username;

    public String getJpushId() {
        return jpushId;
    }

    public void setJpushId(String jpushId) {
        this.jpushId = jpushId;
    }

    public String getLogonType() {
        return logonType;
    }

    public void setLogonType(String logonType) {
        this.logonType = logonType;
    }

    public String getOtherToken() {
        return otherToken;
    }

    public void setOtherToken(String otherToken) {
        this.otherToken = otherToken;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
