/*
 * Connects the viewer's ImageLoader to Glide. The source goes to Glide unchanged, the picture
 * lands in the given ImageView, and a listener relays failure or success to the viewer's callback.
 */
package com.tc.company.beiwa.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import indi.liyi.viewer.ImageLoader;

/**
 * Loads the image viewer's pictures with Glide and reports the outcome to the viewer.
 */
public class PhotoLoader extends ImageLoader {

    @Override
    public void displayImage(Object src, ImageView imageView, LoadCallback callback) {
        // Glide.with on the view's context ties the request to that context's lifecycle.
        Glide.with(imageView.getContext()).load(src).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onLoadFailed(e);
                // Returning false lets Glide still update the target as usual after the viewer is
                // told.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onLoadSucceed(resource);
                // Returning false here too means Glide itself puts the drawable into the
                // ImageView.
                return false;
            }
        }).into(imageView);
    }
}
