package com.tc.company.beiwa.net.bean;

/**
 * Answer to saving the profile form.
 */
public class ZiLiaoWanShanEntity {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
