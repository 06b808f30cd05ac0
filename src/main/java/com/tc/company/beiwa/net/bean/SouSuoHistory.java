package com.tc.company.beiwa.net.bean;

/**
 * One search tag: a stored history keyword (uid/path are the owner keys) or a fixed hot keyword.
 */
public class SouSuoHistory {
    private String uid;
    private String path;
    private String imageName;

    public SouSuoHistory(String uid, String path, String imageName) {
        this.uid = uid;
        this.path = path;
        this.imageName = imageName;
    }

    public String getImageName() { return imageName; }

    @Override
    public String toString() {
        return imageName;
    }
}
