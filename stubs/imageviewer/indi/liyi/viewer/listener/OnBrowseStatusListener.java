// Stand-in for ImageViewer (indi.liyi.viewer), written for this app.
package indi.liyi.viewer.listener;

/** status: ImageViewer.STATUS_WATCHING (3) once open, ImageViewer.STATUS_SILENCE (0) once closed. */
public interface OnBrowseStatusListener {
    void onBrowseStatus(int status);
}
