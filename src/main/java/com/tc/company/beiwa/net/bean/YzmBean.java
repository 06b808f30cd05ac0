package com.tc.company.beiwa.net.bean;

/**
 * Reply of the SMS code request; the app compares the typed code with verificationCode.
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
