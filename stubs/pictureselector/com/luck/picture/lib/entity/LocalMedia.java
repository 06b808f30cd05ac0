// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written for this app.
package com.luck.picture.lib.entity;

/** A picked file, by its local path. */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
