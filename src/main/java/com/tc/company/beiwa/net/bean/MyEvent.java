package com.tc.company.beiwa.net.bean;

/**
 * An EventBus message from the WeChat callbacks: a type ("登录成功" for a login code) and the code.
 */
public class MyEvent {

    private String type;
    private String code;

    public MyEvent(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
