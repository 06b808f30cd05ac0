package com.tc.company.beiwa.net.bean;

/**
 * Reply of the SMS code request; the server keeps the code and checks the one the request sends
 * back, so verificationCode stays empty.
 */
public class YzmBean {

    private int status;
    private String msg;
    private String verificationCode;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
