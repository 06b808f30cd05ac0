/*
 * Maps data binding layouts to their generated binding classes for the androidx data binding
 * runtime. getDataBinder creates a binding only when the layout id and the root view's tag name
 * the same layout, and returns null otherwise. getLayoutId does the reverse lookup, from tag to
 * layout id. The five layouts must appear with matching tag strings in both methods, or lookups in
 * one direction will fail. collectDependencies chains the library's base adapters mapper so its
 * bindings are found as well.
 */
package com.tc.company.beiwa;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tc.company.beiwa.databinding.ActivityKiaHuBindingImpl;
import com.tc.company.beiwa.databinding.ActivityLoginKtBindingImpl;
import com.tc.company.beiwa.databinding.ActivityShoppingDetailBindingImpl;
import com.tc.company.beiwa.databinding.FragmentHomeKtBindingImpl;
import com.tc.company.beiwa.databinding.ItemDetailimgBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the binding class of each data binding layout by its root tag (written by hand: no data
 * binding compiler runs).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is the marker the data binding layout processing puts on the root view; a null
        // or unknown tag falls through every check and yields null.
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_kia_hu && "layout/activity_kia_hu_0".equals(tag)) {
            return new ActivityKiaHuBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_login_kt && "layout/activity_login_kt_0".equals(tag)) {
            return new ActivityLoginKtBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_shopping_detail && "layout/activity_shopping_detail_0".equals(tag)) {
            return new ActivityShoppingDetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_home_kt && "layout/fragment_home_kt_0".equals(tag)) {
            return new FragmentHomeKtBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_detailimg && "layout/item_detailimg_0".equals(tag)) {
            return new ItemDetailimgBindingImpl(component, view);
        }
        return null;
    }

    /**
     * Layouts with several root views are not handled here: every such request gets null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is replaced by an empty string so the switch does not throw
        // NullPointerException; it then matches no case and returns 0, meaning unknown layout.
        switch (tag == null ? "" : tag) {
            case "layout/activity_kia_hu_0":
                return R.layout.activity_kia_hu;
            case "layout/activity_login_kt_0":
                return R.layout.activity_login_kt;
            case "layout/activity_shopping_detail_0":
                return R.layout.activity_shopping_detail;
            case "layout/fragment_home_kt_0":
                return R.layout.fragment_home_kt;
            case "layout/item_detailimg_0":
                return R.layout.item_detailimg;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The map is rebuilt on every call from the two BR ids. For example, localId 1 gives
        // "model", and any id other than 0 or 1 gives null.
        SparseArray<String> keys = new SparseArray<>();
        keys.put(BR._all, "_all");
        keys.put(BR.model, "model");
        return keys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
