/*
 * Request body carrying a single message id, which can be set and read.
 */
package com.bribeza.dingtone.mine.msgCenter;

public class MessageReadRequest {

    private String msgId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
