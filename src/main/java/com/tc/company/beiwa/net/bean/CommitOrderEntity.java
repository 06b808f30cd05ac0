package com.tc.company.beiwa.net.bean;

/**
 * Answer of an order submit.
 */
public class CommitOrderEntity {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
