/*
 * Shows, hides and checks the soft keyboard through the InputMethodManager system service, for a
 * given EditText or for an activity's window.
 */
package com.tc.company.beiwa.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 描述：键盘工具类
 */

public class KeybordS {
    /**
     * 打开键盘
     * @param mEditText 输入框
     * @param context 上下文
     */
    public static void openKeybord(EditText mEditText, Context context){
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view is made focusable and given focus first, since showSoftInput acts on the view
        // that has input focus.
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.requestFocus();
//显示软键盘
        imm.showSoftInput(mEditText, 5);
    }
    /**
     * 关闭键盘事件
     * @param editText
     * @param context
     */
    public static void closeKeybord(EditText editText, Context context){
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the EditText's window token, so it has an effect only while that view is
        // attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }



    public static void closeKeybord(final Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // peekDecorView returns null before the window's decor view exists; then nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    public static boolean isSoftInputShow(Activity activity) {
        // 判断view是否为空
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // True means the input method is active and some view in the window has focus; it does
            // not measure whether the keyboard is actually visible.
            if (inputmanger.isActive()
                    && activity.getWindow().getCurrentFocus() != null) {
                return true;
            }
        }
        return false;
    }
}
