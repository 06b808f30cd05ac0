/*
 * Supplies banner pages for a list of strings: createView inflates one page and keeps its image
 * view, and onBind sets the string as that view's image URI.
 */
package com.tc.company.beiwa.view.adapter

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.tc.company.beiwa.R
import com.zhouwei.mzbanner.holder.MZViewHolder

class MyBannerViewHolder : MZViewHolder<String> {
    /**
     * Set by createView, which must run before onBind.
     */
    private var mImageView: SimpleDraweeView? = null
    override fun createView(context: Context): View {
        // 返回页面布局
        val view = View.inflate(context, R.layout.banner_item_circle, null)
        mImageView = view.findViewById(R.id.banner_image)
        return view
    }

    override fun onBind(context: Context, position: Int, url: String?) {
        // 数据绑定
        mImageView!!.setImageURI(url)
    }

}
