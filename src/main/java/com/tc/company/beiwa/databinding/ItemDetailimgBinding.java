/*
 * Holds the single product image view of the item_detailimg layout and a ShoppingModle reference,
 * and offers static methods that inflate or bind that layout. The overloads without a component
 * forward DataBindingUtil's default component. All overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_detailimg, and the concrete subclass
 * supplies setModel.
 */
package com.tc.company.beiwa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.view.activity.shopping.ShoppingModle;

public abstract class ItemDetailimgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageProduct;
    @Bindable
    protected ShoppingModle mModel;

    /**
     * imageProduct comes from slot 1 of the subclass's bindings array.
     */
    protected ItemDetailimgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageProduct) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageProduct = imageProduct;
    }

    public abstract void setModel(@Nullable ShoppingModle model);

    @Nullable
    public ShoppingModle getModel() {
        return mModel;
    }

    @NonNull
    public static ItemDetailimgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through, so with true the item view is added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailimgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailimgBinding>inflateInternal(inflater, R.layout.item_detailimg, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDetailimgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailimgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach: the caller must place the returned root itself.
        return ViewDataBinding.<ItemDetailimgBinding>inflateInternal(inflater, R.layout.item_detailimg, null, false, component);
    }
    public static ItemDetailimgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailimgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_detailimg.
        return (ItemDetailimgBinding)bind(component, view, R.layout.item_detailimg);
    }
}
