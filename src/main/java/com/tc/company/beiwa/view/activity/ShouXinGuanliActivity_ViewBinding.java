/*
 * Binds ShouXinGuanliActivity's list, empty-state layout and refresh layout by id into its fields,
 * after the parent binding has bound the BaseActivity views. The one-argument constructor searches
 * the window's decor view.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class ShouXinGuanliActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShouXinGuanliActivity target;

    @UiThread
    public ShouXinGuanliActivity_ViewBinding(ShouXinGuanliActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShouXinGuanliActivity_ViewBinding(ShouXinGuanliActivity target, View source) {
        super(target, source);

        this.target = target;

        target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
        target.productListRc = Utils.findRequiredViewAsType(source, R.id.product_list_rc, "field 'productListRc'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    /**
     * Nulls the three fields and then releases the parent's bindings; a second call finds target
     * null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        ShouXinGuanliActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutLogin = null;
        target.productListRc = null;
        target.refresh = null;

        super.unbind();
    }
}
