/*
 * Gives the KiaHu layout typed view fields and a KiaHuModel variable. A static table maps view ids
 * to slot numbers. The public constructor has ViewDataBinding.mapBindings walk the root and fill a
 * 56-slot array. The private constructor then hands those slots to the superclass in the order its
 * constructor declares. A dirty-flag word guarded by synchronized(this) records whether a rebind
 * is pending: invalidateAll sets it and schedules a pass, and executeBindings clears it. Setting
 * the model only stores the reference, and no view is written from it in this class.
 */
package com.tc.company.beiwa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tc.company.beiwa.BR;
import com.tc.company.beiwa.R;

public class ActivityKiaHuBindingImpl extends ActivityKiaHuBinding  {

    /**
     * Null means the layout maps no included sub-layouts, so every view reaches the array through
     * sViewsWithIds alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id resource to its index in the bindings array that mapBindings fills. Slot 0 is
     * not listed because the root ConstraintLayout takes it (see mboundView0).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here only have to match the bindings[...] index read for the same view in
        // the private constructor. Renumbering one side alone would hand the wrong view to a
        // field, or fail the cast.
        sViewsWithIds.put(R.id.zoomimageview, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.tt, 3);
        sViewsWithIds.put(R.id.kiahull1, 4);
        sViewsWithIds.put(R.id.kiahu_x1, 5);
        sViewsWithIds.put(R.id.kiahu_phone, 6);
        sViewsWithIds.put(R.id.kiahull2, 7);
        sViewsWithIds.put(R.id.kiahu_x2, 8);
        sViewsWithIds.put(R.id.kiahu_name, 9);
        sViewsWithIds.put(R.id.kiahull3, 10);
        sViewsWithIds.put(R.id.kiahu_x3, 11);
        sViewsWithIds.put(R.id.kiahu_lianxinren, 12);
        sViewsWithIds.put(R.id.kiahull4, 13);
        sViewsWithIds.put(R.id.kiahu_x4, 14);
        sViewsWithIds.put(R.id.kiahu_zlfuzeren, 15);
        sViewsWithIds.put(R.id.kiahull5, 16);
        sViewsWithIds.put(R.id.kiahu_x5, 17);
        sViewsWithIds.put(R.id.kiahu_email, 18);
        sViewsWithIds.put(R.id.kiahull6, 19);
        sViewsWithIds.put(R.id.kiahu_weixin, 20);
        sViewsWithIds.put(R.id.kh_kxll, 21);
        sViewsWithIds.put(R.id.kiahu_x6, 22);
        sViewsWithIds.put(R.id.kh_kxname, 23);
        sViewsWithIds.put(R.id.kiahull7, 24);
        sViewsWithIds.put(R.id.kiahu_x7, 25);
        sViewsWithIds.put(R.id.kiahu_leixing, 26);
        sViewsWithIds.put(R.id.kiahull8, 27);
        sViewsWithIds.put(R.id.kiahu_x8, 28);
        sViewsWithIds.put(R.id.kiahu_fapiao, 29);
        sViewsWithIds.put(R.id.kiahull9, 30);
        sViewsWithIds.put(R.id.kiahu_x9, 31);
        sViewsWithIds.put(R.id.kiahu_shuihao, 32);
        sViewsWithIds.put(R.id.kiahull10, 33);
        sViewsWithIds.put(R.id.kiahu_x10, 34);
        sViewsWithIds.put(R.id.kiahu_address, 35);
        sViewsWithIds.put(R.id.kiahull11, 36);
        sViewsWithIds.put(R.id.kiahu_x11, 37);
        sViewsWithIds.put(R.id.kiahu_address_detail, 38);
        sViewsWithIds.put(R.id.kiahull12, 39);
        sViewsWithIds.put(R.id.kiahu_x12, 40);
        sViewsWithIds.put(R.id.kiahu_shouhuo, 41);
        sViewsWithIds.put(R.id.kiahull13, 42);
        sViewsWithIds.put(R.id.kiahu_x13, 43);
        sViewsWithIds.put(R.id.kiahu_remark, 44);
        sViewsWithIds.put(R.id.kiahu_tv_s0, 45);
        sViewsWithIds.put(R.id.kaihu_rv, 46);
        sViewsWithIds.put(R.id.pic_nd_tv, 47);
        sViewsWithIds.put(R.id.pic_nd, 48);
        sViewsWithIds.put(R.id.kiahu_tv_s1, 49);
        sViewsWithIds.put(R.id.pic_bg, 50);
        sViewsWithIds.put(R.id.kiahu_tv_s2, 51);
        // If no view in the layout carries this key, or the one for slot 55, that slot stays null
        // and a @NonNull field receives null.
        sViewsWithIds.put(R.id.pic, 52);
        sViewsWithIds.put(R.id.baocun_tv, 53);
        sViewsWithIds.put(R.id.baocun_tv2, 54);
        sViewsWithIds.put(R.id.baocun, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityKiaHuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 56 is the array length: slots 0 through 55. A view mapped to a slot of 56 or more
        // would not fit in the array, so this count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the class the layout actually inflates for that id, or construction
     * throws ClassCastException. The argument order must follow the superclass constructor's
     * parameter order, not the slot order. For example, bindings[55] goes first because the first
     * view parameter takes the baocun view.
     */
    private ActivityKiaHuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are registered, which is why
        // onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.EditText) bindings[32]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (com.tc.company.beiwa.widget.MyTitleView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (indi.liyi.viewer.ImageViewer) bindings[1]
            );
        // The root sits in slot 0 and has no field in the superclass, so this subclass keeps it
        // itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapBindings has placed it in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root so later lookups by view, such as
        // DataBindingUtil.getBinding, return this instance.
        setRootTag(root);
        // Sets the dirty word and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus non-zero matters to hasPendingBindings and executeBindings
                // here. Any non-zero value marks a pass as pending.
                mDirtyFlags = 0x2L;
        }
        // Defers the work: executeBindings runs in a later pass, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings and invalidateAll use, so a reset on
            // another thread is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.model is accepted; any other id returns false and changes nothing. A null
            // passes the cast, but an object of another type throws ClassCastException.
            if (BR.model == variableId) {
                setModel((com.tc.company.beiwa.view.activity.kiahu.KiaHuModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.tc.company.beiwa.view.activity.kiahu.KiaHuModel Model) {
        // Stores the reference only. mDirtyFlags is left as is and no rebind is requested, so the
        // views do not change in response.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is ever registered, so no change event can
        // match and this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is all this pass does, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
