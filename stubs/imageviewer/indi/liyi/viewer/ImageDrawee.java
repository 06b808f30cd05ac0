// Stand-in for ImageViewer (indi.liyi.viewer), written for this app.
package indi.liyi.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** One page of the viewer: the image, and a note when loading failed. */
public class ImageDrawee extends FrameLayout implements ImageLoader.LoadCallback {
    private final ImageView imageView;
    private final TextView failedText;

    public ImageDrawee(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        failedText = new TextView(context);
        failedText.setTextColor(Color.WHITE);
        failedText.setText("图片加载失败");
        failedText.setVisibility(GONE);
        addView(failedText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void onLoadSucceed(Object source) {
        failedText.setVisibility(GONE);
        if (source instanceof Drawable) {
            imageView.setImageDrawable((Drawable) source);
        } else if (source instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) source);
        }
    }

    @Override
    public void onLoadFailed(Object error) {
        failedText.setVisibility(VISIBLE);
    }
}
