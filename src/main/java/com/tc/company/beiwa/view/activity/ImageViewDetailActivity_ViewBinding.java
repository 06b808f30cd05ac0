/*
 * Finds the ImageViewer and the LinearLayout that holds it by id under a root view, and stores
 * them in ImageViewDetailActivity's fields; unbind nulls them. The activity extends plain
 * Activity, so this class implements Unbinder directly and has no base binding to call.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;

import indi.liyi.viewer.ImageViewer;

public class ImageViewDetailActivity_ViewBinding implements Unbinder {
  private ImageViewDetailActivity target;

  @UiThread
  public ImageViewDetailActivity_ViewBinding(ImageViewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewDetailActivity_ViewBinding(ImageViewDetailActivity target, View source) {
    this.target = target;

    target.imageViewer = Utils.findRequiredViewAsType(source, R.id.zoomimageview, "field 'imageViewer'", ImageViewer.class);
    target.cencerImageview = Utils.findRequiredViewAsType(source, R.id.cencer_imageview, "field 'cencerImageview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageViewDetailActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewer = null;
    target.cencerImageview = null;
  }
}
