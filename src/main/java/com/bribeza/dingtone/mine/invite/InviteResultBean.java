/*
 * Invite code and URL from the invite request. InviteActivity shows both and shares the URL.
 */
package com.bribeza.dingtone.mine.invite;

public class InviteResultBean {

    private String inviteCode;
    private String url;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getUrl() {
        return url;
    }
}
