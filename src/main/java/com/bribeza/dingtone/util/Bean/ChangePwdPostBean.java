/*
 * Carries an old and a new password string for an outgoing request; both are write-only here.
 */
package com.bribeza.dingtone.util.Bean;

public class ChangePwdPostBean {

    private String newPwd;
    private String oldPwd;

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }
}
