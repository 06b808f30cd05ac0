/*
 * Connects TaoCanListActivity's view fields to the views in its layout by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor searches the given root, after the base class has bound its own views.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class TaoCanListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TaoCanListActivity target;

    public TaoCanListActivity_ViewBinding(TaoCanListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaoCanListActivity_ViewBinding(TaoCanListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.back = Utils.findRequiredViewAsType(source, R.id.taocan_back, "field 'back'", LinearLayout.class);
        target.layoutErrorText = Utils.findRequiredViewAsType(source, R.id.layout_error_text, "field 'layoutErrorText'", TextView.class);
        target.layoutErrorView = Utils.findRequiredViewAsType(source, R.id.layout_error_view, "field 'layoutErrorView'", LinearLayout.class);
        target.productListRc = Utils.findRequiredViewAsType(source, R.id.product_list_rc, "field 'productListRc'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.allproductLl = Utils.findRequiredViewAsType(source, R.id.allproduct_ll, "field 'allproductLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TaoCanListActivity target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.layoutErrorText = null;
        target.layoutErrorView = null;
        target.productListRc = null;
        target.refresh = null;
        target.allproductLl = null;

        // This class's fields are cleared before the base class unbinds its own.
        super.unbind();
    }
}
