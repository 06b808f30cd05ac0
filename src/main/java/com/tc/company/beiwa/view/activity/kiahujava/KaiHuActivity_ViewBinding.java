/*
 * Binds KaiHuActivity's layout views onto the activity's fields, sends clicks on six of them to
 * the activity's onViewClicked, and undoes all of this in unbind. The constructor calls super
 * first, then looks up every view through ButterKnife's Utils. Utils throws an exception naming
 * the field when an id is missing or the view is the wrong type. The six click views are kept in
 * their own fields only so that unbind can detach their listeners before it chains to
 * BaseActivity_ViewBinding.
 */
package com.tc.company.beiwa.view.activity.kiahujava;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

import indi.liyi.viewer.ImageViewer;

public class KaiHuActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind, so unbind uses a null value here to detect a
   * second call.
   */
  private KaiHuActivity target;

  /**
   * Holds the address view only so unbind can remove its listener. The other five click-view
   * fields do the same for their views.
   */
  private View addressClickView;

  private View baocunClickView;

  private View kxNameClickView;

  private View fapiaoClickView;

  private View leixingClickView;

  private View shouhuoClickView;

  @UiThread
  public KaiHuActivity_ViewBinding(KaiHuActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiHuActivity_ViewBinding(final KaiHuActivity target, View source) {
    // Super runs first, so views belonging to the base activity are bound before this class's own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.kiahuName = Utils.findRequiredViewAsType(source, R.id.kiahu_name, "field 'kiahuName'", EditText.class);
    target.kiahuLianxinren = Utils.findRequiredViewAsType(source, R.id.kiahu_lianxinren, "field 'kiahuLianxinren'", EditText.class);
    target.kiahuWeixin = Utils.findRequiredViewAsType(source, R.id.kiahu_weixin, "field 'kiahuWeixin'", EditText.class);
    // A clickable view is fetched once as a plain View and then cast. The same instance fills the
    // field and receives the listener. The description names both the field and onViewClicked, so
    // an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.kiahu_address, "field 'kiahuAddress' and method 'onViewClicked'");
    target.kiahuAddress = Utils.castView(view, R.id.kiahu_address, "field 'kiahuAddress'", TextView.class);
    addressClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores any further debounced click until a
    // re-enable posted to the main thread has run, so a fast double tap reaches onViewClicked
    // once. The tapped view is passed on so onViewClicked can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.kiahuAddressDetail = Utils.findRequiredViewAsType(source, R.id.kiahu_address_detail, "field 'kiahuAddressDetail'", EditText.class);
    target.kaihuRv = Utils.findRequiredViewAsType(source, R.id.kaihu_rv, "field 'kaihuRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id is zoomimageview while the field is imageViewer. The id must exist in the
    // layout and inflate to an ImageViewer, or the cast fails.
    target.imageViewer = Utils.findRequiredViewAsType(source, R.id.zoomimageview, "field 'imageViewer'", ImageViewer.class);
    target.kiahuRemark = Utils.findRequiredViewAsType(source, R.id.kiahu_remark, "field 'kiahuRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.kh_kxname, "field 'khKxName' and method 'onViewClicked'");
    target.khKxName = Utils.castView(view, R.id.kh_kxname, "field 'khKxName'", TextView.class);
    kxNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kiahu_fapiao, "field 'kiahuFapiao' and method 'onViewClicked'");
    target.kiahuFapiao = Utils.castView(view, R.id.kiahu_fapiao, "field 'kiahuFapiao'", TextView.class);
    fapiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.khKxll = Utils.findRequiredViewAsType(source, R.id.kh_kxll, "field 'khKxll'", LinearLayout.class);
    // pic, picBg and picNd are three separate RecyclerViews, each looked up by its own id.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RecyclerView.class);
    target.picBg = Utils.findRequiredViewAsType(source, R.id.pic_bg, "field 'picBg'", RecyclerView.class);
    target.kiahuEmail = Utils.findRequiredViewAsType(source, R.id.kiahu_email, "field 'kiahuEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.kiahu_leixing, "field 'kiahuLeixing' and method 'onViewClicked'");
    target.kiahuLeixing = Utils.castView(view, R.id.kiahu_leixing, "field 'kiahuLeixing'", TextView.class);
    leixingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.kiahuZlfuzeren = Utils.findRequiredViewAsType(source, R.id.kiahu_zlfuzeren, "field 'kiahuZlfuzeren'", EditText.class);
    target.kiahuShuihao = Utils.findRequiredViewAsType(source, R.id.kiahu_shuihao, "field 'kiahuShuihao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.kiahu_shouhuo, "field 'kiahuShouhuo' and method 'onViewClicked'");
    target.kiahuShouhuo = Utils.castView(view, R.id.kiahu_shouhuo, "field 'kiahuShouhuo'", TextView.class);
    shouhuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.kiahuTv_s2 = Utils.findRequiredViewAsType(source, R.id.kiahu_tv_s2, "field 'kiahuTv_s2'", TextView.class);
    target.kiahuTv_s1 = Utils.findRequiredViewAsType(source, R.id.kiahu_tv_s1, "field 'kiahuTv_s1'", TextView.class);
    target.kiahuTv_s0 = Utils.findRequiredViewAsType(source, R.id.kiahu_tv_s0, "field 'kiahuTv_s0'", TextView.class);
    target.picNdtv = Utils.findRequiredViewAsType(source, R.id.pic_nd_tv, "field 'picNdtv'", TextView.class);
    target.picNd = Utils.findRequiredViewAsType(source, R.id.pic_nd, "field 'picNd'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KaiHuActivity target = this.target;
    // A second unbind throws rather than clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind.
    target.kiahuName = null;
    target.kiahuLianxinren = null;
    target.kiahuWeixin = null;
    target.kiahuAddress = null;
    target.kiahuAddressDetail = null;
    target.kaihuRv = null;
    target.baocun = null;
    target.imageViewer = null;
    target.kiahuRemark = null;
    target.khKxName = null;
    target.kiahuFapiao = null;
    target.khKxll = null;
    target.pic = null;
    target.picBg = null;
    target.kiahuEmail = null;
    target.kiahuLeixing = null;
    target.kiahuZlfuzeren = null;
    target.kiahuShuihao = null;
    target.kiahuShouhuo = null;
    target.kiahuTv_s2 = null;
    target.kiahuTv_s1 = null;
    target.kiahuTv_s0 = null;
    target.picNdtv = null;
    target.picNd = null;

    // Listeners are detached because each anonymous listener captures the activity through target.
    // A view that outlives the binding would otherwise keep the activity reachable.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    baocunClickView.setOnClickListener(null);
    baocunClickView = null;
    kxNameClickView.setOnClickListener(null);
    kxNameClickView = null;
    fapiaoClickView.setOnClickListener(null);
    fapiaoClickView = null;
    leixingClickView.setOnClickListener(null);
    leixingClickView = null;
    shouhuoClickView.setOnClickListener(null);
    shouhuoClickView = null;

    // Super runs last, mirroring the constructor, so base bindings are cleared after this class's
    // own.
    super.unbind();
  }
}
