package com.tc.company.beiwa.net.bean;

/**
 * Answer of an image upload: result is the stored image's address.
 */
public class UpLoadBean {

    private int status;
    private String result;

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
