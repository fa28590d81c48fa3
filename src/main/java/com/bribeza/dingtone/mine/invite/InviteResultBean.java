package com.bribeza.dingtone.mine.invite;

public class InviteResultBean {
}
