/*
 * Binds Weiwei's btn field and routes its clicks to onViewClicked. The debouncing listener ignores
 * clicks that arrive in quick succession. clickedView keeps the button so that unbind can detach
 * the listener.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class Weiwei_ViewBinding extends BaseActivity_ViewBinding {
    private Weiwei target;

    private View clickedView;

    public Weiwei_ViewBinding(Weiwei target) {
        this(target, target.getWindow().getDecorView());
    }

    public Weiwei_ViewBinding(final Weiwei target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // One lookup serves both the field and the click method. The cast throws if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        Weiwei target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn = null;

        // Detaching the listener drops its reference to the activity.
        clickedView.setOnClickListener(null);
        clickedView = null;

        super.unbind();
    }
}
