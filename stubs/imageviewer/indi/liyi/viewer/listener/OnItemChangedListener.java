// Stand-in for ImageViewer (indi.liyi.viewer), written for this app.
package indi.liyi.viewer.listener;

import indi.liyi.viewer.ImageDrawee;

public interface OnItemChangedListener {
    void onItemChanged(int position, ImageDrawee drawee);
}
