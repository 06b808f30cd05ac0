/*
 * Binds MyOrderDetailActivity's views. The base binding runs first and handles the BaseActivity
 * part, then each of the 40 fields below is looked up by id under the source view. unbind nulls
 * those same 40 fields in the same order and then calls the base unbind. Adding a field means
 * adding its lookup and its null here, and the id must exist in the layout with the stated class.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;
import com.tc.company.beiwa.widget.MyListView;

import indi.liyi.viewer.ImageViewer;

/**
 * Binds MyOrderDetailActivity's views into its fields.
 */
public class MyOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept for unbind, where it is checked and cleared; null after the first unbind.
   */
  private MyOrderDetailActivity target;

  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // With no root view given, every lookup searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
    // The base binding runs before this class's own lookups, so its views are bound first.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another class, and
    // the quoted field name appears in that error to show which binding failed.
    target.odNickname = Utils.findRequiredViewAsType(source, R.id.od_nickname, "field 'odNickname'", TextView.class);
    target.odType = Utils.findRequiredViewAsType(source, R.id.od_type, "field 'odType'", TextView.class);
    target.orderZailai = Utils.findRequiredViewAsType(source, R.id.order_zailai, "field 'orderZailai'", TextView.class);
    target.odXiadanshijian = Utils.findRequiredViewAsType(source, R.id.od_xiadanshijian, "field 'odXiadanshijian'", TextView.class);
    target.odTijiaorenyuan = Utils.findRequiredViewAsType(source, R.id.od_tijiaorenyuan, "field 'odTijiaorenyuan'", TextView.class);
    // order_pic is bound to the field pic as a RecyclerView, so the field name and the id differ
    // here.
    target.pic = Utils.findRequiredViewAsType(source, R.id.order_pic, "field 'pic'", RecyclerView.class);
    target.odBianhao = Utils.findRequiredViewAsType(source, R.id.od_bianhao, "field 'odBianhao'", TextView.class);
    target.odKehutikuan = Utils.findRequiredViewAsType(source, R.id.od_kehutikuan, "field 'odKehutikuan'", TextView.class);
    target.odFapiao = Utils.findRequiredViewAsType(source, R.id.od_fapiao, "field 'odFapiao'", TextView.class);
    target.odQitazhiliao = Utils.findRequiredViewAsType(source, R.id.od_qitazhiliao, "field 'odQitazhiliao'", TextView.class);
    target.odLiuyan = Utils.findRequiredViewAsType(source, R.id.od_liuyan, "field 'odLiuyan'", TextView.class);
    target.odAddress = Utils.findRequiredViewAsType(source, R.id.od_address, "field 'odAddress'", TextView.class);
    target.odListtitle = Utils.findRequiredViewAsType(source, R.id.od_listtitle, "field 'odListtitle'", TextView.class);
    // Bound as the app's MyListView type, so the layout must declare that exact class at
    // od_listview.
    target.odListview = Utils.findRequiredViewAsType(source, R.id.od_listview, "field 'odListview'", MyListView.class);
    target.odListtitle2 = Utils.findRequiredViewAsType(source, R.id.od_listtitle2, "field 'odListtitle2'", TextView.class);
    target.odConsignee = Utils.findRequiredViewAsType(source, R.id.od_consignee, "field 'odConsignee'", TextView.class);
    target.odFahuotype = Utils.findRequiredViewAsType(source, R.id.od_fahuotype, "field 'odFahuotype'", TextView.class);
    target.odWuliuxinxi = Utils.findRequiredViewAsType(source, R.id.od_wuliuxinxi, "field 'odWuliuxinxi'", TextView.class);
    target.odShouhuodianhuo = Utils.findRequiredViewAsType(source, R.id.od_shouhuodianhuo, "field 'odShouhuodianhuo'", TextView.class);
    target.odJiesuan = Utils.findRequiredViewAsType(source, R.id.od_jiesuan, "field 'odJiesuan'", TextView.class);
    target.odZongjine = Utils.findRequiredViewAsType(source, R.id.od_zongjine, "field 'odZongjine'", TextView.class);
    target.odZengpinjine = Utils.findRequiredViewAsType(source, R.id.od_zengpinjine, "field 'odZengpinjine'", TextView.class);
    target.od_wuliurl = Utils.findRequiredViewAsType(source, R.id.od_wuliurl, "field 'od_wuliurl'", TextView.class);
    target.odShijijine = Utils.findRequiredViewAsType(source, R.id.od_shijijine, "field 'odShijijine'", TextView.class);
    target.odChakanwuliu = Utils.findRequiredViewAsType(source, R.id.od_chakanwuliu, "field 'odChakanwuliu'", TextView.class);
    target.orderCexiao = Utils.findRequiredViewAsType(source, R.id.order_cexiao, "field 'orderCexiao'", TextView.class);
    // order_wuliull is bound as a LinearLayout container rather than a text view.
    target.orderWuliull = Utils.findRequiredViewAsType(source, R.id.order_wuliull, "field 'orderWuliull'", LinearLayout.class);
    target.odPeisonggongs = Utils.findRequiredViewAsType(source, R.id.od_peisonggongs, "field 'odPeisonggongs'", TextView.class);
    target.odPeisongdanhao = Utils.findRequiredViewAsType(source, R.id.od_peisongdanhao, "field 'odPeisongdanhao'", TextView.class);
    // The scroll container at order_detail_scroview is bound as a NestedScrollView.
    target.orderDetailScroview = Utils.findRequiredViewAsType(source, R.id.order_detail_scroview, "field 'orderDetailScroview'", NestedScrollView.class);
    // layout_login is bound to layoutLogin as a RelativeLayout.
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
    // The zoomimageview id is bound to the field imageViewer, typed as the ImageViewer from
    // indi.liyi.viewer.
    target.imageViewer = Utils.findRequiredViewAsType(source, R.id.zoomimageview, "field 'imageViewer'", ImageViewer.class);
    target.orderFapiao = Utils.findRequiredViewAsType(source, R.id.order_fapiao, "field 'orderFapiao'", TextView.class);
    target.odShenhebeizhu = Utils.findRequiredViewAsType(source, R.id.od_shenhebeizhu, "field 'odShenhebeizhu'", TextView.class);
    // od_beizhu_ll and od_time_ll just below are RelativeLayout containers, next to the text views
    // that sit with them in the layout.
    target.odBeizhuLl = Utils.findRequiredViewAsType(source, R.id.od_beizhu_ll, "field 'odBeizhuLl'", RelativeLayout.class);
    target.odTimeTv = Utils.findRequiredViewAsType(source, R.id.od_time_tv, "field 'odTimeTv'", TextView.class);
    target.odTimeLl = Utils.findRequiredViewAsType(source, R.id.od_time_ll, "field 'odTimeLl'", RelativeLayout.class);
    // The last three fields use underscored names such as od_Jiesuan_ll, while their ids are all
    // lower case, so a rename has to change both the field and the quoted name.
    target.od_Jiesuan_ll = Utils.findRequiredViewAsType(source, R.id.od_jiesuan_ll, "field 'od_Jiesuan_ll'", LinearLayout.class);
    target.od_Liushui = Utils.findRequiredViewAsType(source, R.id.od_liushui, "field 'od_Liushui'", TextView.class);
    target.od_Tijiaoren_ll = Utils.findRequiredViewAsType(source, R.id.od_tijiaoren_ll, "field 'od_Tijiaoren_ll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 40 fields bound in the constructor is nulled here in the same order, so the
    // activity no longer holds its views.
    target.odNickname = null;
    target.odType = null;
    target.orderZailai = null;
    target.odXiadanshijian = null;
    target.odTijiaorenyuan = null;
    target.pic = null;
    target.odBianhao = null;
    target.odKehutikuan = null;
    target.odFapiao = null;
    target.odQitazhiliao = null;
    target.odLiuyan = null;
    target.odAddress = null;
    target.odListtitle = null;
    target.odListview = null;
    target.odListtitle2 = null;
    target.odConsignee = null;
    target.odFahuotype = null;
    target.odWuliuxinxi = null;
    target.odShouhuodianhuo = null;
    target.odJiesuan = null;
    target.odZongjine = null;
    target.odZengpinjine = null;
    target.od_wuliurl = null;
    target.odShijijine = null;
    target.odChakanwuliu = null;
    target.orderCexiao = null;
    target.orderWuliull = null;
    target.odPeisonggongs = null;
    target.odPeisongdanhao = null;
    target.orderDetailScroview = null;
    target.layoutLogin = null;
    target.imageViewer = null;
    target.orderFapiao = null;
    target.odShenhebeizhu = null;
    target.odBeizhuLl = null;
    target.odTimeTv = null;
    target.odTimeLl = null;
    target.od_Jiesuan_ll = null;
    target.od_Liushui = null;
    target.od_Tijiaoren_ll = null;

    // The base unbind runs last, the reverse of the constructor, where the base bound first.
    super.unbind();
  }
}
