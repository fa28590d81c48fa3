/*
 * Read-only system message: id, text, creation time and an int read flag like the ifRead field of
 * OrderMessageBean.
 */
package com.bribeza.dingtone.mine.msgCenter.system;

public class SystemMessageBean {

    private String createTime;
    private String id;
    private int ifRead;
    private String msg;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIfRead() {
        return ifRead;
    }

    public String getMsg() {
        return msg;
    }
}
