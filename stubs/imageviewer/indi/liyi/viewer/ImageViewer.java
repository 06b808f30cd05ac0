// Stand-in for ImageViewer (indi.liyi.viewer), written for this app.
package indi.liyi.viewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import indi.liyi.viewer.listener.OnBrowseStatusListener;
import indi.liyi.viewer.listener.OnItemChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image pager. Hidden until watch(position); a tap on an image or the back key
 * (onKeyDown) closes it again. Images are loaded by the ImageLoader given to imageLoader().
 */
public class ImageViewer extends FrameLayout {
    public static final int STATUS_SILENCE = 0;
    public static final int STATUS_WATCHING = 3;

    private final ViewPager pager;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader loader;
    private boolean enterAnim;
    private int status = STATUS_SILENCE;
    private OnItemChangedListener itemChangedListener;
    private OnBrowseStatusListener browseStatusListener;

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (itemChangedListener != null) {
                    itemChangedListener.onItemChanged(position, (ImageDrawee) pager.findViewWithTag(position));
                }
            }
        });
    }

    /** The stand-in never draws under the status bar; the setting is accepted and not used. */
    public ImageViewer overlayStatusBar(boolean overlay) {
        return this;
    }

    public ImageViewer imageData(List<?> list) {
        images.clear();
        images.addAll(list);
        return this;
    }

    /** The thumbnails' group; the stand-in opens full screen without the zoom-from-thumbnail move. */
    public ImageViewer bindViewGroup(ViewGroup group) {
        return this;
    }

    /** When set, watch() fades the viewer in. */
    public ImageViewer playEnterAnim(boolean play) {
        this.enterAnim = play;
        return this;
    }

    public ImageViewer imageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public ImageViewer setOnItemChangedListener(OnItemChangedListener listener) {
        this.itemChangedListener = listener;
        return this;
    }

    public ImageViewer setOnBrowseStatusListener(OnBrowseStatusListener listener) {
        this.browseStatusListener = listener;
        return this;
    }

    public void watch(int position) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageDrawee drawee = new ImageDrawee(container.getContext());
                drawee.setTag(position);
                drawee.setOnClickListener(v -> cancel());
                container.addView(drawee);
                if (loader != null) {
                    loader.displayImage(images.get(position), drawee.getImageView(), drawee);
                }
                return drawee;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        setVisibility(VISIBLE);
        if (enterAnim) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(200);
        }
        setStatus(STATUS_WATCHING);
    }

    public void cancel() {
        if (status == STATUS_SILENCE) {
            return;
        }
        setVisibility(GONE);
        pager.setAdapter(null);
        setStatus(STATUS_SILENCE);
    }

    public int getViewStatus() {
        return status;
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    /** Back closes an open viewer and consumes the key. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && status == STATUS_WATCHING) {
            cancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setStatus(int status) {
        this.status = status;
        if (browseStatusListener != null) {
            browseStatusListener.onBrowseStatus(status);
        }
    }
}
