/*
 * Maps the login layout's views into ActivityLoginKtBinding and stores a LoginViewModel. The
 * static id table gives each non-root view a slot from 1 to 13. The public constructor has
 * mapBindings fill a 14-slot array, and the private constructor passes the slots to the superclass
 * in its parameter order. A dirty-flag word under synchronized(this) tracks whether a binding pass
 * is pending. The pass itself only clears that word, and setting the model just stores it.
 */
package com.tc.company.beiwa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tc.company.beiwa.BR;
import com.tc.company.beiwa.R;

public class ActivityLoginKtBindingImpl extends ActivityLoginKtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: this layout maps no included sub-layouts, so only the id table below feeds the
        // array.
        sIncludes = null;
        // Slot 0 is container, the root, and the mapped slots run 1 to 13, so the array size is
        // 14. A key that matches no view leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_ll1, 1);
        sViewsWithIds.put(R.id.userName, 2);
        sViewsWithIds.put(R.id.delete_username, 3);
        sViewsWithIds.put(R.id.login_ll2, 4);
        sViewsWithIds.put(R.id.passWord, 5);
        sViewsWithIds.put(R.id.delete_password, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.login_ll3, 8);
        sViewsWithIds.put(R.id.login_bt_wx, 9);
        sViewsWithIds.put(R.id.login_tv_wx, 10);
        sViewsWithIds.put(R.id.forget_pass_tv, 11);
        sViewsWithIds.put(R.id.login_xieyi, 12);
        sViewsWithIds.put(R.id.login_zhengce, 13);
    }

    public ActivityLoginKtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and places each view whose id is in
        // sViewsWithIds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts must match the inflated classes, and the order follows the superclass parameters. For
     * example, bindings[6] comes second because deletePassword is the second view parameter, even
     * though it is mapped to slot 6.
     */
    private ActivityLoginKtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 goes to the superclass as container, so no separate
        // root field is needed here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        // Reads container, which the super call has just assigned, to clear the root's tag after
        // mapping.
        this.container.setTag(null);
        // Attaches this binding to the root so lookups by view return this instance.
        setRootTag(root);
        // Marks the binding pending and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only whether the word is non-zero is ever tested, so this value just means a
                // pass is pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a reset from executeBindings is seen
            // consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // BR.model is the only id handled; others return false. A value that is not a
            // LoginViewModel throws ClassCastException, while null is stored.
            if (BR.model == variableId) {
                setModel((com.tc.company.beiwa.view.activity.login.LoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.tc.company.beiwa.view.activity.login.LoginViewModel Model) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0), so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole pass; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
