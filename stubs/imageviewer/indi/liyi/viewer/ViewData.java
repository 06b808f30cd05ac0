// Stand-in for ImageViewer (indi.liyi.viewer), written for this app.
package indi.liyi.viewer;

/** An image and the screen rectangle of its thumbnail. */
public class ViewData {
    private Object imageSrc;
    private float targetX;
    private float targetY;
    private float targetWidth;
    private float targetHeight;

    public void setImageSrc(Object imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setTargetX(float targetX) {
        this.targetX = targetX;
    }

    public void setTargetY(float targetY) {
        this.targetY = targetY;
    }

    public void setTargetWidth(float targetWidth) {
        this.targetWidth = targetWidth;
    }

    public void setTargetHeight(float targetHeight) {
        this.targetHeight = targetHeight;
    }
}
