/*
 * A reply that carries only a numeric code and a message text.
 */
package com.tc.company.beiwa.net.bean;

public class SmsBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
