/*
 * Forwards an adapter child click to a method on ShopingCarFragment. The constructor captures an
 * image view, a text view, an edit text, a string and a cart item. Each click then passes these,
 * together with the adapter, the clicked view and its position, to
 * _lambda$showAddPop$5$ShopingCarFragment.
 */
package com.tc.company.beiwa.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tc.company.beiwa.net.bean.ShopingCarBean;

public final class ShopingCarAddPopClickListener implements BaseQuickAdapter.OnItemChildClickListener
{
    public final ShopingCarFragment fragment;
    public final ImageView imageView;
    public final TextView textView;
    public final EditText editText;
    public final String value;
    public final ShopingCarBean.ResultBean.DataBean dataBean;
    
    public ShopingCarAddPopClickListener(ShopingCarFragment fragment, ImageView imageView, TextView textView,
            EditText editText, String value, ShopingCarBean.ResultBean.DataBean dataBean) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.textView = textView;
        this.editText = editText;
        this.value = value;
        this.dataBean = dataBean;
    }
    
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The captured values are final and set once, so every click handled by this instance
        // forwards the same views, string and item.
        fragment._lambda$showAddPop$5$ShopingCarFragment(imageView, textView, editText, value, dataBean, adapter, view, position);
    }
}
