/*
 * Models the server's reply envelope, which Gson fills by field name; callers check isSuccess
 * before reading data.
 */
package com.bribeza.dingtone.base.http;

/**
 * The server's JSON envelope: {"code":200,"msg":"...","data":...}.
 */
public class Response<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        // Only 200 succeeds; a reply without a code field leaves the default 0, which fails.
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }
}
