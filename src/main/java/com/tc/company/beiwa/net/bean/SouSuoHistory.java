package com.tc.company.beiwa.net.bean;

/**
 * One search tag: a stored history keyword (uid/type are the owner keys) or a fixed hot keyword.
 */
public class SouSuoHistory {
    private String uid;
    private String type;
    private String name;

    public SouSuoHistory(String uid, String type, String name) {
        this.uid = uid;
        this.type = type;
        this.name = name;
    }

    public String getName() { return name; }

    @Override
    public String toString() {
        return name;
    }
}
