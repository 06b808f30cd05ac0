package com.tc.company.beiwa.base;

/**
 * The status and message every response carries.
 */
public class BaseBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
