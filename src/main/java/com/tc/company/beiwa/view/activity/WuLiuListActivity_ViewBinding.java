/*
 * Connects WuLiuListActivity's wuliuRecyclerview field to the view with that id, and nulls it on
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class WuLiuListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WuLiuListActivity target;

    public WuLiuListActivity_ViewBinding(WuLiuListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WuLiuListActivity_ViewBinding(WuLiuListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws an exception naming the field if the view is missing or is not a RecyclerView.
        target.wuliuRecyclerview = Utils.findRequiredViewAsType(source, R.id.wuliu_recyclerview, "field 'wuliuRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WuLiuListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wuliuRecyclerview = null;

        super.unbind();
    }
}
