// Stand-in for Android-SVProgressHUD (com.bigkoo.svprogresshud), written for this app.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * An overlay added over the Activity's content: a loading line (setText's text, else "加载中…"), or a
 * success / error message that dismisses itself after a short delay. Without a live Activity it shows nothing.
 */
public class SVProgressHUD {
    private static final long STATUS_MILLIS = 1000;

    public enum SVProgressHUDMaskType {
        Black, BlackCancel
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismissImmediately;
    private FrameLayout mask;
    private TextView box;
    private String loadingText;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void setText(String text) {
        loadingText = text;
        if (isShowing()) {
            box.setText(text);
        }
    }

    public void show() {
        present(TextUtils.isEmpty(loadingText) ? "加载中…" : loadingText, 0xCC000000, SVProgressHUDMaskType.Black);
    }

    public void showSuccessWithStatus(String text) {
        showSuccessWithStatus(text, SVProgressHUDMaskType.Black);
    }

    public void showSuccessWithStatus(String text, SVProgressHUDMaskType maskType) {
        // Only a coloured text box is shown; the library also shows a success or error icon beside
        // the text.
        if (present(text, 0xCC2E7D32, maskType)) {
            main.postDelayed(autoDismiss, STATUS_MILLIS);
        }
    }

    public void showErrorWithStatus(String text) {
        showErrorWithStatus(text, SVProgressHUDMaskType.Black);
    }

    public void showErrorWithStatus(String text, SVProgressHUDMaskType maskType) {
        if (present(text, 0xCCC62828, maskType)) {
            main.postDelayed(autoDismiss, STATUS_MILLIS);
        }
    }

    public boolean isShowing() {
        return mask != null && mask.getParent() != null;
    }

    public void dismiss() {
        // Removes the overlay at once, the same as dismissImmediately; the library's dismiss plays
        // an exit animation first.
        dismissImmediately();
    }

    public void dismissImmediately() {
        main.removeCallbacks(autoDismiss);
        if (isShowing()) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
    }

    /** Black blocks touches behind the HUD; BlackCancel also dismisses it on a tap. */
    private boolean present(String text, int color, SVProgressHUDMaskType maskType) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return false;
        }
        main.removeCallbacks(autoDismiss);
        if (mask == null) {
            mask = new FrameLayout(context);
            mask.setBackgroundColor(0x33000000);
            box = new TextView(context);
            box.setTextColor(Color.WHITE);
            box.setGravity(Gravity.CENTER);
            box.setPadding(48, 32, 48, 32);
            mask.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        box.setText(text);
        box.setBackgroundColor(color);
        mask.setOnClickListener(maskType == SVProgressHUDMaskType.BlackCancel ? v -> dismissImmediately() : null);
        mask.setClickable(true);
        if (!isShowing()) {
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(mask);
        }
        return true;
    }
}
