/*
 * Connects ShouHuoActivity to its layout: the constructor looks up each bound view by id and
 * stores it in the activity's field. The three clickable views also get listeners that forward to
 * onViewClicked. Those listener-bearing views are kept here so unbind can detach them. unbind
 * clears the activity fields and listeners, and may run only once per binding.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class ShouHuoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShouHuoActivity target;

    /**
     * Views holding click listeners, kept so unbind can remove those listeners.
     */
    private View kiahuCangkuView;
    private View kiahuShouhuoView;
    private View shouhuoBaocunView;

    @UiThread
    public ShouHuoActivity_ViewBinding(ShouHuoActivity target) {
        // Without an explicit root, the lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShouHuoActivity_ViewBinding(final ShouHuoActivity target, View source) {
        // The parent binding handles the views bound by BaseActivity before this class binds its
        // own.
        super(target, source);

        this.target = target;

        target.kiahuShuihao = Utils.findRequiredViewAsType(source, R.id.kiahu_shuihao, "field 'kiahuShuihao'", EditText.class);
        target.kiahuShouhuophone = Utils.findRequiredViewAsType(source, R.id.kiahu_shouhuophone, "field 'kiahuShouhuophone'", EditText.class);
        View view;
        // The description string appears in the exception raised when the id is absent from
        // source; this view is both stored as a field and given a click listener.
        view = Utils.findRequiredView(source, R.id.kiahu_cangku, "field 'kiahuCangku' and method 'onViewClicked'");
        target.kiahuCangku = Utils.castView(view, R.id.kiahu_cangku, "field 'kiahuCangku'", TextView.class);
        kiahuCangkuView = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
        // main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.kiahuCangkuDetail = Utils.findRequiredViewAsType(source, R.id.kiahu_cangku_detail, "field 'kiahuCangkuDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.kiahu_shouhuo, "field 'kiahuShouhuo' and method 'onViewClicked'");
        target.kiahuShouhuo = Utils.castView(view, R.id.kiahu_shouhuo, "field 'kiahuShouhuo'", TextView.class);
        kiahuShouhuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.kiahuShouhuoDetail = Utils.findRequiredViewAsType(source, R.id.kiahu_shouhuo_detail, "field 'kiahuShouhuoDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.shouhuo_baocun, "field 'shouhuoBaocun' and method 'onViewClicked'");
        target.shouhuoBaocun = Utils.castView(view, R.id.shouhuo_baocun, "field 'shouhuoBaocun'", TextView.class);
        shouhuoBaocunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShouHuoActivity target = this.target;
        // A cleared target marks this binding as already unbound, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kiahuShuihao = null;
        target.kiahuShouhuophone = null;
        target.kiahuCangku = null;
        target.kiahuCangkuDetail = null;
        target.kiahuShouhuo = null;
        target.kiahuShouhuoDetail = null;
        target.shouhuoBaocun = null;

        kiahuCangkuView.setOnClickListener(null);
        kiahuCangkuView = null;
        kiahuShouhuoView.setOnClickListener(null);
        kiahuShouhuoView = null;
        shouhuoBaocunView.setOnClickListener(null);
        shouhuoBaocunView = null;

        // Parent bindings are released last, after this class's fields and listeners.
        super.unbind();
    }
}
