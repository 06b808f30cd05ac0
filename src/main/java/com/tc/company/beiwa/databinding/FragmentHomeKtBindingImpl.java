/*
 * Links the home fragment layout's views to a HomeViewModel and drives two of them, the login row
 * dengluLl and the top bar homeTopLl, from the model's isLoginShow field. The constructor maps
 * views into a bindings array, clears their tags and calls invalidateAll. setModel and field
 * notifications then raise bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the object lock and reads isLoginShow. It applies that integer in two
 * ways: directly as the top bar's visibility and, through a comparison with 8, as the login row's
 * visibility.
 */
package com.tc.company.beiwa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tc.company.beiwa.BR;
import com.tc.company.beiwa.view.fragment.home.HomeViewModel;

import com.tc.company.beiwa.R;

public class FragmentHomeKtBindingImpl extends FragmentHomeKtBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 through 34 are filled by view id. Slots 0 to 3 are the tagged views homeLl,
        // homeTopLl, dengluLl and mboundView3, which the constructor takes by index.
        sViewsWithIds.put(com.tc.company.beiwa.R.id.shenfen_rl, 4);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.tv_nick, 5);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.homet3, 6);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.customer_rl, 7);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.tv_nick_address, 8);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.homet4, 9);
        sViewsWithIds.put(R.id.message, 10);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.refresh_home, 11);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.home_scrollview, 12);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.banner, 13);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.gonggao_rc, 14);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.tv_detail_rt, 15);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.homemiaoshall, 16);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.baokuan, 17);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.baokuan2, 18);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.tv_more_product, 19);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.rc_purple_2, 20);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.bwhc_iv, 21);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.bwhc_iv_view, 22);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.brand_ad, 23);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.home_taocao_title, 24);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.home_taocao_mote, 25);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.home_pinpai_title, 26);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.hoti2, 27);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.tv, 28);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.tv_buard_product, 29);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.rc_purple_1, 30);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.hoti3, 31);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.tv2, 32);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.tv_buard_baokuan, 33);
        sViewsWithIds.put(com.tc.company.beiwa.R.id.xl_rc, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public FragmentHomeKtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array length, covering slots 0 through 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentHomeKtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, slot 0, which executeBindings registers to
        // model.isLoginShow.
        super(bindingComponent, root, 1
            , (com.zhouwei.mzbanner.MZBannerView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.tc.company.beiwa.widget.AutoVerticalRollRecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.view.View) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (com.tc.company.beiwa.view.activity.MarqueeView) bindings[30]
            , (com.tc.company.beiwa.view.activity.MarqueeView) bindings[20]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            );
        // These four views carried binding tags used to find them. Clearing the tags after mapping
        // leaves only the root tagged, through setRootTag.
        this.dengluLl.setTag(null);
        this.homeLl.setTag(null);
        this.homeTopLl.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first pass finds dengluLl and homeTopLl already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit and discards the others. That bit lies inside the 0x7
                // mask, so the next pass recomputes both visibilities.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has been recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; other ids return false. A value that is not a
        // HomeViewModel throws at the cast.
        if (BR.model == variableId) {
            setModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable HomeViewModel Model) {
        // Stores before flagging so the rebind reads the new model. A null model clears it, and
        // both views then get values derived from 0 on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isLoginShow registration; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsLoginShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsLoginShow(androidx.databinding.ObservableField<java.lang.Integer> ModelIsLoginShow, int fieldId) {
        // Reacts only to whole-object notifications such as those ObservableField.set emits. Other
        // field ids do not mark the flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a change that arrives while views are being updated
        // sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer isLoginShowGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> isLoginShow = null;
        boolean isLoginShowInt0And1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsLoginShowGet = 0;
        com.tc.company.beiwa.view.fragment.home.HomeViewModel model = mModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsLoginShowGetViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.isLoginShow
                    isLoginShow = model.isLoginShow();
                }
                // Re-registers on each pass, including with null, so slot 0 keeps listening to the
                // current model's field and detaches from a replaced one.
                updateRegistration(0, isLoginShow);


                if (isLoginShow != null) {
                    // read model.isLoginShow.get()
                    isLoginShowGet = isLoginShow.get();
                }


                // read safeUnbox(model.isLoginShow.get())
                androidxDatabindingViewDataBindingSafeUnboxModelIsLoginShowGet = androidx.databinding.ViewDataBinding.safeUnbox(isLoginShowGet);
            // read safeUnbox(model.isLoginShow.get()) == 8
            isLoginShowInt0And1 = ((androidxDatabindingViewDataBindingSafeUnboxModelIsLoginShowGet) == (8))? (true) : (false);
            // The local copy gets 0x10 when the value equals 8 and 0x8 otherwise, matching the
            // flag mapping below. Only this method's copy changes; the mDirtyFlags field is
            // untouched.
            if((dirtyFlags & 0x7L) != 0) {
                if(isLoginShowInt0And1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read safeUnbox(model.isLoginShow.get()) == 8 ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxModelIsLoginShowGetViewGONEViewVISIBLE = isLoginShowInt0And1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Worked values: isLoginShow 8 (View.GONE) gives dengluLl VISIBLE and homeTopLl GONE. A
        // value of 0, or a null model through safeUnbox, gives dengluLl GONE and homeTopLl
        // VISIBLE. A value of 4 gives dengluLl GONE and homeTopLl INVISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            // the login row is shown exactly when the top bar is hidden
            this.dengluLl.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsLoginShowGetViewGONEViewVISIBLE);
            // The raw integer goes straight to setVisibility, so the model is expected to hold one
            // of View.VISIBLE, INVISIBLE or GONE.
            this.homeTopLl.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsLoginShowGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isLoginShow
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isLoginShow != 8
        flag 4 (0x10L): model.isLoginShow == 8
    flag mapping end*/
}
