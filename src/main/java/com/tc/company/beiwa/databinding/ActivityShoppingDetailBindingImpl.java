/*
 * Connects the shopping detail layout's views to a ShoppingModle and keeps one view, productGuige,
 * in step with the model's visible field. The constructor collects views into an array through
 * mapBindings and the static id table, hands them to the parent, then calls invalidateAll.
 * setModel and the field-change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits under the object lock and applies
 * visible.get() as productGuige's visibility. mDirtyFlags is the state these methods share, and
 * every access to it is guarded by synchronized(this).
 */
package com.tc.company.beiwa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tc.company.beiwa.BR;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.view.activity.shopping.ShoppingModle;

public class ActivityShoppingDetailBindingImpl extends ActivityShoppingDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 3 through 36 are filled by id,
        // while slots 0 to 2 hold views the layout tags for binding, such as mboundView1 at slot
        // 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingview, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.gl_v, 5);
        sViewsWithIds.put(R.id.gl_v2, 6);
        sViewsWithIds.put(R.id.before_live, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.product_name, 9);
        sViewsWithIds.put(R.id.gouwu, 10);
        sViewsWithIds.put(R.id.tv, 11);
        sViewsWithIds.put(R.id.product_price, 12);
        sViewsWithIds.put(R.id.kucun, 13);
        sViewsWithIds.put(R.id.tv1, 14);
        sViewsWithIds.put(R.id.product_ls_price, 15);
        sViewsWithIds.put(R.id.product_zhuan, 16);
        sViewsWithIds.put(R.id.product_ls_zhuan, 17);
        sViewsWithIds.put(R.id.product_maolilv, 18);
        sViewsWithIds.put(R.id.product_maolilv_tv, 19);
        sViewsWithIds.put(R.id.view1, 20);
        sViewsWithIds.put(R.id.zhengce, 21);
        sViewsWithIds.put(R.id.view2, 22);
        sViewsWithIds.put(R.id.company, 23);
        sViewsWithIds.put(R.id.product_changjia, 24);
        sViewsWithIds.put(R.id.canshu, 25);
        sViewsWithIds.put(R.id.product_detail_name, 26);
        sViewsWithIds.put(R.id.youxiaoqi, 27);
        sViewsWithIds.put(R.id.jianshu, 28);
        sViewsWithIds.put(R.id.stoptime, 29);
        sViewsWithIds.put(R.id.code, 30);
        sViewsWithIds.put(R.id.jixing, 31);
        sViewsWithIds.put(R.id.changjia_detail, 32);
        sViewsWithIds.put(R.id.pizhunwenzi, 33);
        sViewsWithIds.put(R.id.baozhuang, 34);
        sViewsWithIds.put(R.id.cpxx, 35);
        sViewsWithIds.put(R.id.product_detail, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityShoppingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 37 is the bindings array length, one past the highest slot, 36, used in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as the local field count reserves one observable slot, slot 0, which
        // executeBindings registers to model.visible and onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.zhouwei.mzbanner.MZBannerView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (com.tc.company.beiwa.widget.MyTitleView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            );
        // Clearing the tags on these views removes their binding markers once they have been
        // matched to fields, before the root is tagged with this binding.
        this.detailCl.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.productGuige.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags with 0x4 (the "null" bit). That bit still falls
        // inside the 0x7 mask, so it forces executeBindings to reread the model and update
        // productGuige.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change not yet applied. executeBindings zeroes the field, so this
        // returns false only after a full pass with no later change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is recognised; any other id returns false and leaves state untouched. A
        // value of the wrong type fails at the cast to ShoppingModle.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ShoppingModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ShoppingModle Model) {
        // The reference is stored before the flag is raised, so a rebind triggered right after
        // already sees the new model. A null model is accepted and later yields visibility 0.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot id returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVisible(androidx.databinding.ObservableField<java.lang.Integer> ModelVisible, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableField.set sends) marks flag
        // 0x1. Notifications for other field ids are ignored and return false.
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
        // Copying and zeroing the flags under the lock means changes made while views are being
        // updated set fresh bits and cause another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelVisible = null;
        com.tc.company.beiwa.view.activity.shopping.ShoppingModle model = mModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelVisibleGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.visible
                    modelVisible = model.getVisible();
                }
                // Registers on every pass, even with null, which moves the slot 0 listener to the
                // current visible field and drops the one on a replaced model.
                updateRegistration(0, modelVisible);


                if (modelVisible != null) {
                    // read model.visible.get()
                    modelVisibleGet = modelVisible.get();
                }


                // read safeUnbox(model.visible.get())
                androidxDatabindingViewDataBindingSafeUnboxModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(modelVisibleGet);
        }
        // All three flag bits lead to the same update, so a model swap, a field change or
        // invalidateAll each set productGuige's visibility from the value computed above.
        if ((dirtyFlags & 0x7L) != 0) {

            this.productGuige.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.visible
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
