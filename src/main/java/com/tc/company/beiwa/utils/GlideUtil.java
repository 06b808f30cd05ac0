/*
 * Loads an image reference into an ImageView with Glide or into a Fresco SimpleDraweeView,
 * prefixing relative paths with Config.HOST.
 */
package com.tc.company.beiwa.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tc.company.beiwa.R;

public class GlideUtil {


    public static void with(Context context, Object o, ImageView iv) {
        // Null becomes "", so it loads Config.HOST itself; "img/a.png" becomes HOST + "img/a.png",
        // while anything starting with http is used unchanged.
        if (o == null) {
            o = "";
        }
        String s = o.toString();
        if (!s.startsWith("http")) {
            s = Config.HOST+s;
        }
        Glide.with(context).load(s).apply(get()).into(iv);

    }
    /**
     * The same drawable serves as the placeholder while loading and as the error image.
     */
    public static  RequestOptions get(){
        return  RequestOptions.errorOf(R.drawable.zhanwei2).placeholder(R.drawable.zhanwei2);
    }

    public static void withDraweeview(Context context, Object o, SimpleDraweeView iv) {
        if (o == null) {
            o = "";
        }
        String s = o.toString();
        if (!s.startsWith("http")) {
            s = Config.HOST+s;
        }

        iv.setImageURI(s);

    }
}
