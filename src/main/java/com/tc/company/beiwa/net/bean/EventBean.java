package com.tc.company.beiwa.net.bean;

/**
 * An EventBus message: a key, a value and the tab index it is for.
 */
public class EventBean {

    private String key;
    private String value;
    private int index;

    public EventBean(String key, String value, int index) {
        this.key = key;
        this.value = value;
        this.index = index;
    }

    public String getKey() {
        return key;
    }

    public int getIndex() {
        return index;
    }
}
