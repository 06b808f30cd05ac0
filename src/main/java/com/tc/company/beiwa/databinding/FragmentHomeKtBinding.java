/*
 * Declares the typed view references and model holder for the home fragment layout, plus the
 * static entry points that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_home_kt. The short forms supply
 * DataBindingUtil's default component. The returned object is a concrete subclass that implements
 * setModel; this class only stores the views passed to its constructor and exposes mModel through
 * getModel.
 */
package com.tc.company.beiwa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.view.activity.MarqueeView;
import com.tc.company.beiwa.view.fragment.home.HomeViewModel;
import com.tc.company.beiwa.widget.AutoVerticalRollRecyclerView;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Abstract because setModel and the rebinding logic live in the subclass; instances come from the
 * static inflate and bind methods.
 */
public abstract class FragmentHomeKtBinding extends ViewDataBinding {
    @NonNull
    public final MZBannerView banner;
    @NonNull
    public final TextView baokuan;
    @NonNull
    public final TextView baokuan2;
    @NonNull
    public final ImageView brandAd;
    @NonNull
    public final ImageView bwhcIv;
    @NonNull
    public final View bwhcIvView;
    @NonNull
    public final LinearLayout customerRl;
    @NonNull
    public final LinearLayout dengluLl;
    @NonNull
    public final AutoVerticalRollRecyclerView gonggaoRc;
    @NonNull
    public final LinearLayout homeLl;
    @NonNull
    public final RelativeLayout homePinpaiTitle;
    @NonNull
    public final NestedScrollView homeScrollview;
    @NonNull
    public final View homeTaocaoMote;
    @NonNull
    public final RelativeLayout homeTaocaoTitle;
    @NonNull
    public final LinearLayout homeTopLl;
    @NonNull
    public final RelativeLayout homemiaoshall;
    @NonNull
    public final ImageView homet3;
    @NonNull
    public final ImageView homet4;
    @NonNull
    public final TextView hoti2;
    @NonNull
    public final TextView hoti3;
    @NonNull
    public final TextView message;
    @NonNull
    public final MarqueeView rcPurple1;
    @NonNull
    public final MarqueeView rcPurple2;
    @NonNull
    public final SmartRefreshLayout refreshHome;
    @NonNull
    public final LinearLayout shenfenRl;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvBuardBaokuan;
    @NonNull
    public final TextView tvBuardProduct;
    @NonNull
    public final TextView tvDetailRt;
    @NonNull
    public final TextView tvMoreProduct;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvNickAddress;
    @NonNull
    public final RecyclerView xlRc;
    /**
     * Written by the subclass's setModel and returned unchanged by getModel, so it stays null
     * until a model has been set.
     */
    @Bindable
    protected HomeViewModel mModel;

    /**
     * Each view argument is stored in the field of the same name. The parameter order must match
     * the order in which FragmentHomeKtBindingImpl passes entries from its bindings array. Since
     * many parameters share a type such as TextView or LinearLayout, a swapped pair would still
     * compile but put the wrong view in a field.
     */
    protected FragmentHomeKtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MZBannerView banner, TextView baokuan, TextView baokuan2, ImageView brandAd,
        ImageView bwhcIv, View bwhcIvView, LinearLayout customerRl, LinearLayout dengluLl,
        AutoVerticalRollRecyclerView gonggaoRc, LinearLayout homeLl,
        RelativeLayout homePinpaiTitle, NestedScrollView homeScrollview, View homeTaocaoMote,
        RelativeLayout homeTaocaoTitle, LinearLayout homeTopLl, RelativeLayout homemiaoshall,
        ImageView homet3, ImageView homet4, TextView hoti2, TextView hoti3, TextView message,
        MarqueeView rcPurple1, MarqueeView rcPurple2, SmartRefreshLayout refreshHome,
        LinearLayout shenfenRl, TextView tv, TextView tv2, TextView tvBuardBaokuan,
        TextView tvBuardProduct, TextView tvDetailRt, TextView tvMoreProduct, TextView tvNick,
        TextView tvNickAddress, RecyclerView xlRc) {
        // _localFieldCount tells the base class how many observable slots to track for this
        // layout; the subclass passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.baokuan = baokuan;
        this.baokuan2 = baokuan2;
        this.brandAd = brandAd;
        this.bwhcIv = bwhcIv;
        this.bwhcIvView = bwhcIvView;
        this.customerRl = customerRl;
        this.dengluLl = dengluLl;
        this.gonggaoRc = gonggaoRc;
        this.homeLl = homeLl;
        this.homePinpaiTitle = homePinpaiTitle;
        this.homeScrollview = homeScrollview;
        this.homeTaocaoMote = homeTaocaoMote;
        this.homeTaocaoTitle = homeTaocaoTitle;
        this.homeTopLl = homeTopLl;
        this.homemiaoshall = homemiaoshall;
        this.homet3 = homet3;
        this.homet4 = homet4;
        this.hoti2 = hoti2;
        this.hoti3 = hoti3;
        this.message = message;
        this.rcPurple1 = rcPurple1;
        this.rcPurple2 = rcPurple2;
        this.refreshHome = refreshHome;
        this.shenfenRl = shenfenRl;
        this.tv = tv;
        this.tv2 = tv2;
        this.tvBuardBaokuan = tvBuardBaokuan;
        this.tvBuardProduct = tvBuardProduct;
        this.tvDetailRt = tvDetailRt;
        this.tvMoreProduct = tvMoreProduct;
        this.tvNick = tvNick;
        this.tvNickAddress = tvNickAddress;
        this.xlRc = xlRc;
    }

    /**
     * FragmentHomeKtBindingImpl stores the model, raises a dirty bit and requests a rebind. Null
     * is allowed by the annotation.
     */
    public abstract void setModel(@Nullable HomeViewModel model);

    @Nullable
    public HomeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentHomeKtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeKtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. When it is false, root
        // still supplies layout parameters.
        return ViewDataBinding.<FragmentHomeKtBinding>inflateInternal(inflater, R.layout.fragment_home_kt, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeKtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeKtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<FragmentHomeKtBinding>inflateInternal(inflater, R.layout.fragment_home_kt, null, false, component);
    }
    public static FragmentHomeKtBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeKtBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_home_kt. The layout id is
        // passed so the base class can pick the matching binding.
        return (FragmentHomeKtBinding)bind(component, view, R.layout.fragment_home_kt);
    }
}
