/*
 * Loads each image address in the list into its row's my_fiv view with Glide, tied to the row
 * view.
 */
package com.tc.company.beiwa.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;

public class MyOrderImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyOrderImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A thrown exception is caught, which leaves that row without a new image.
        try {
            Glide.with(helper.itemView).load(item).into((ImageView) helper.getView(R.id.my_fiv));
        }catch (Exception e){

        }
    }
}
