// Stand-in for ImageViewer (indi.liyi.viewer), written for this app.
package indi.liyi.viewer;

import android.widget.ImageView;

/**
 * The app's image loading. displayImage loads src into imageView itself, or hands a Drawable or
 * Bitmap to callback.onLoadSucceed; it reports a failure with callback.onLoadFailed.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Object src, ImageView imageView, LoadCallback callback);

    public interface LoadCallback {
        void onLoadSucceed(Object source);

        void onLoadFailed(Object error);
    }
}
