package com.tc.company.beiwa.net.bean;

/**
 * Answer of a cart delete.
 */
public class DeleteCarBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
