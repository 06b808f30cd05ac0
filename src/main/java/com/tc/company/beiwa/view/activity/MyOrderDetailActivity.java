/*
 * Shows one order fetched from the server by the id in the launching Intent, and lets the user
 * order it again or cancel it. createView reads the Intent extras and stored preferences, wires
 * the logistics link and the photo grid, and starts postHttp. The response callback fills the text
 * views, the photo grid, the delivery block and the goods list, and on the first load with photos
 * it sets up the full-screen image viewer. The reorder and cancel buttons get click handlers only
 * inside that callback, once the order serial number is known, and each asks for confirmation
 * before sending its own request. Key presses go to the image viewer before the activity handles
 * them.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.db.CacheManager;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.base.BaseBean;
import com.tc.company.beiwa.net.bean.OrderDetailBean;
import com.tc.company.beiwa.net.bean.WuLiuBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.HttpUtils;
import com.tc.company.beiwa.utils.PhotoLoader;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.utils.Utils;
import com.tc.company.beiwa.utils.dialog.AlterDialogListener;
import com.tc.company.beiwa.utils.dialog.DiaLogUtils;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.adapter.MyOrderImgAdapter;
import com.tc.company.beiwa.view.adapter.OrderDetailAdapter;
import com.tc.company.beiwa.widget.MyListView;

import indi.liyi.viewer.ImageDrawee;
import indi.liyi.viewer.ImageViewer;
import indi.liyi.viewer.ViewData;
import indi.liyi.viewer.listener.OnBrowseStatusListener;
import indi.liyi.viewer.listener.OnItemChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//订单详情
public class MyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.od_nickname)
    TextView odNickname;
    @BindView(R.id.od_type)
    TextView odType;
    @BindView(R.id.order_zailai)
    TextView orderZailai;
    @BindView(R.id.od_xiadanshijian)
    TextView odXiadanshijian;
    @BindView(R.id.od_tijiaorenyuan)
    TextView odTijiaorenyuan;
    @BindView(R.id.order_pic)
    RecyclerView pic;
    @BindView(R.id.od_bianhao)
    TextView odBianhao;
    @BindView(R.id.od_kehutikuan)
    TextView odKehutikuan;
    @BindView(R.id.od_fapiao)
    TextView odFapiao;
    @BindView(R.id.od_qitazhiliao)
    TextView odQitazhiliao;
    @BindView(R.id.od_liuyan)
    TextView odLiuyan;
    @BindView(R.id.od_address)
    TextView odAddress;
    @BindView(R.id.od_listtitle)
    TextView odListtitle;
    @BindView(R.id.od_listview)
    MyListView odListview;
    @BindView(R.id.od_listtitle2)
    TextView odListtitle2;
    @BindView(R.id.od_consignee)
    TextView odConsignee;
    @BindView(R.id.od_fahuotype)
    TextView odFahuotype;
    @BindView(R.id.od_wuliuxinxi)
    TextView odWuliuxinxi;
    @BindView(R.id.od_shouhuodianhuo)
    TextView odShouhuodianhuo;
    @BindView(R.id.od_jiesuan)
    TextView odJiesuan;
    @BindView(R.id.od_zongjine)
    TextView odZongjine;
    @BindView(R.id.od_zengpinjine)
    TextView odZengpinjine;
    @BindView(R.id.od_wuliurl)
    TextView od_wuliurl;
    @BindView(R.id.od_shijijine)
    TextView odShijijine;
    @BindView(R.id.od_chakanwuliu)
    TextView odChakanwuliu;

    @BindView(R.id.order_cexiao)
    TextView orderCexiao;
    @BindView(R.id.order_wuliull)
    LinearLayout orderWuliull;
    @BindView(R.id.od_peisonggongs)
    TextView odPeisonggongs;
    @BindView(R.id.od_peisongdanhao)
    TextView odPeisongdanhao;
    @BindView(R.id.order_detail_scroview)
    NestedScrollView orderDetailScroview;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;


    /**
     * Grid adapter for the order's photo URLs; its data list is what a tap on a grid cell passes
     * to the full-screen viewer.
     */
    private MyOrderImgAdapter imgAdapter;
    /**
     * Read from the "order_id" extra in createView; used as the fetch key, as the cache-key
     * suffix, as the logistics-screen extra and as the result extra after a cancel.
     */
    private String order_id;
    @BindView(R.id.zoomimageview)
    ImageViewer imageViewer;
    @BindView(R.id.order_fapiao)
    TextView orderFapiao;
    @BindView(R.id.od_shenhebeizhu)
    TextView odShenhebeizhu;
    @BindView(R.id.od_beizhu_ll)
    RelativeLayout odBeizhuLl;
    @BindView(R.id.od_time_tv)
    TextView odTimeTv;
    @BindView(R.id.od_time_ll)
    RelativeLayout odTimeLl;
    @BindView(R.id.od_jiesuan_ll)
    LinearLayout od_Jiesuan_ll;
    @BindView(R.id.od_liushui)
    TextView od_Liushui;
    @BindView(R.id.od_tijiaoren_ll)
    RelativeLayout od_Tijiaoren_ll;
    /**
     * Stays true until initImageViews has run once, so the image viewer is configured on the first
     * response that has photos and not again when the callback fires a second time.
     */
    private boolean isviews=true;
    /**
     * Rebuilt on every successful response that contains goods.
     */
    private OrderDetailAdapter adapter;


    /**
     * The image viewer sees each key first; when it reports the key as handled, the activity's
     * default handling (such as finishing on back) is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = imageViewer.onKeyDown(keyCode, event);

        if (result) {
            return result;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void createView() {
        // Null or empty when the extra is missing; in that case neither the fetch nor the
        // logistics click handler below is set up.
        order_id = getIntent().getStringExtra("order_id");
        // The cancel button is shown only when the caller passes "cexiao" as true; a missing extra
        // defaults to false and hides it.
        boolean cx = getIntent().getBooleanExtra("cexiao", false);
        if (cx == true) {
            orderCexiao.setVisibility(View.VISIBLE);
        }else {
            orderCexiao.setVisibility(View.GONE);
        }
        // The reorder button is shown only when the "zuanyuan" preference is missing or empty; any
        // non-empty value hides it.
        if (TextUtils.isEmpty(App.sp.getString("zuanyuan",""))){
            orderZailai.setVisibility(View.VISIBLE);
        }else {
            orderZailai.setVisibility(View.GONE);
        }


        // Puts a 10 px gap between the link text and its compound drawable.
        od_wuliurl.setCompoundDrawablePadding(10);

        if (!TextUtils.isEmpty(order_id)) {
            postHttp(order_id);
            od_wuliurl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WuLiuListActivity.class);
                    intent.putExtra("order_id", order_id);
                    newActivity(intent);
                }
            });

            // For type "2" the phone line shows "representative" and the settlement row is hidden;
            // for type "1" it shows "zhuwuname"; other values change nothing. A successful
            // response later overwrites this text with the receiver's phone number.
            String type = App.sp.getString("type", "");
            if (type.equals("2")) {
                odShouhuodianhuo.setText(App.sp.getString("representative", ""));
                od_Jiesuan_ll.setVisibility(View.GONE);
            } else if (type.equals("1")) {
                odShouhuodianhuo.setText(App.sp.getString("zhuwuname", ""));
            }

        }

        // Four photos per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        pic.setLayoutManager(manager);
        imgAdapter = new MyOrderImgAdapter(R.layout.item_myorderimg);
        pic.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast to ArrayList is needed for putStringArrayListExtra; the list given to
                // setNewData in postHttp is an ArrayList. Nothing opens when the tapped entry is
                // empty.
                String item = (String) adapter.getData().get(position);
                ArrayList<String> adat = (ArrayList<String>) adapter.getData();
                if (adat != null && !TextUtils.isEmpty(item)) {
                    Intent intent = new Intent(mContext, ImageViewDetailActivity.class);
                    intent.putStringArrayListExtra("infoList", adat);
                    // The key is spelled "positon" in both places this activity opens
                    // ImageViewDetailActivity.
                    intent.putExtra("positon", position);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    /**
     * Posts an order id to the logistics endpoint. On status 1 with a result, it logs the result
     * and reads the first entry's accept time and station. Nothing is done on error.
     */
    private void postWuliuHttp(String wuliu) {

        if (!TextUtils.isEmpty(wuliu)) {

            Map<String, String> map = new HashMap<>();
            map.put("order_id", wuliu);

            postHttpMessage(Config.WULIU, map, WuLiuBean.class, new RequestCallBack<WuLiuBean>() {

                @Override
                public void requestSuccess(WuLiuBean wuLiuBean) {
                    // The dialog is dismissed before the status is checked, so it closes for every
                    // successful reply, whatever its status.
                    dialog.dismiss();
                    if (wuLiuBean.getStatus() == 1) {
                        if (wuLiuBean.getResult() != null) {
                            L_e("物流申请成功", "" + wuLiuBean.getResult().toString());
                            WuLiuBean.ResultBean resultBean = wuLiuBean.getResult().get(0);
                            resultBean.getAcceptTime();
                            resultBean.getAcceptStation();
                        }
                    }
                }

                @Override
                public void requestError(int error, String msg) {

                }
            });
        }

    }

    /**
     * 获取数据
     */
    private void postHttp(String order_id) {
        // An empty id takes the else branch: a toast, then the login screen.
        if (!TextUtils.isEmpty(order_id)){
            Map<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            // The cache key includes the order id, so each order has its own stored response. With
            // FIRST_CACHE_THEN_REQUEST, OkGo can deliver the cached copy and then the network
            // copy, so this callback may run twice for one call.
            HttpUtils.postHttpMessage("ORDERDETAILHTTP" + order_id, CacheMode.FIRST_CACHE_THEN_REQUEST, Config.DINGDANXIANGQING, map, OrderDetailBean.class, true,
                    new RequestCallBack<OrderDetailBean>() {
                        @Override
                        public void requestSuccess(OrderDetailBean bean) {

                            dialog.dismissImmediately();
                            // Status -2 ends the session: all preferences are erased (commit
                            // writes synchronously, before MainActivity starts), the OkGo cache is
                            // cleared, pending requests are cancelled, and the app restarts at
                            // MainActivity.
                            if (bean.getStatus() == -2) {
                                showToast("" + bean.getMsg());

                                SharedPreferences.Editor edit = App.sp.edit();
                                edit.clear().commit();

                                CacheManager.getInstance().clear();
                                OkGo.getInstance().cancelAll();

                                Intent intent = new Intent(mActivity, MainActivity.class);
                                // CLEAR_TASK together with NEW_TASK removes every existing
                                // activity in the task, so back cannot return to this screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                                return;
                            }
                            // Content is drawn only for status 1 with a non-null result; any other
                            // status or a null result shows the error view.
                            if (bean.getStatus() == 1) {
                                if (bean.getResult() != null) {
                                    // Hides the placeholder layout and reveals the scroll view
                                    // that holds the details.
                                    layoutLogin.setVisibility(View.GONE);
                                    orderDetailScroview.setVisibility(View.VISIBLE);
                                    L_e("订单详情申请成功", "" + bean.getResult().toString());
                                    OrderDetailBean.ResultBean.InfoBean info = bean.getResult().getInfo();

                                    if (info != null) {
                                        odNickname.setText("" + info.getNickname());
                                        odType.setText("" + info.getOrder_status());
                                        od_Liushui.setText("" + info.getOrder_sn());
                                        // The handlers capture this response's info, so after the
                                        // second callback they use the latest serial number.
                                        orderZailai.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showZailai(info.getOrder_sn() + "");
                                            }
                                        });
                                        orderCexiao.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showCexiao(info.getOrder_sn() + "");

                                            }
                                        });
                                        odXiadanshijian.setText("" + info.getAddtime());
                                        // When real_name is empty the submitter row is hidden;
                                        // nothing here shows it again if a later response has a
                                        // name.
                                        String real_name = info.getReal_name();
                                        if (!TextUtils.isEmpty(real_name)) {
                                            odTijiaorenyuan.setText(real_name);
                                        } else {
                                            od_Tijiaoren_ll.setVisibility(View.GONE);
                                        }

                                        // The invoice button is shown only when the order has an
                                        // attachment URL.
                                        String  img = info.getUrl();
                                        if (!TextUtils.isEmpty(img)) {
                                            orderFapiao.setVisibility(View.VISIBLE);
                                            orderFapiao.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The check is a substring test. "a/b.jpg" opens as
                                                    // a one-image gallery at position 0, while
                                                    // "a/b.jpeg" or "a/b.pdf" contains neither suffix
                                                    // and goes to WebPdfActivity.
                                                    if (img.contains(".png")||img.contains(".jpg")){
                                                        ArrayList<String> list = new ArrayList<>();
                                                        list.add(img);

                                                        Intent intent = new Intent(mContext, ImageViewDetailActivity.class);
                                                        intent.putStringArrayListExtra("infoList", list);
                                                        intent.putExtra("positon", 0);
                                                        startActivity(intent);
                                                    }else {
                                                        Intent intent = new Intent(mContext, WebPdfActivity.class);
                                                        intent.putExtra("url", img);
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        } else {
                                            orderFapiao.setVisibility(View.GONE);
                                        }

                                        // Prefixing with "" turns a null field into the text
                                        // "null". Fields set directly, as on the next lines, show
                                        // empty text for null instead.
                                        odBianhao.setText("" + info.getNc_ddbh());
                                        odKehutikuan.setText(" " + info.getPrice());
                                        odFapiao.setText(info.getPsf());
                                        odQitazhiliao.setText(info.getOther_materials());
                                        odLiuyan.setText(info.getMessage());
                                        odAddress.setText("收货地址:  " + info.getErceiving_address());
                                        odListtitle.setText("" + info.getNickname());
                                        odListtitle2.setText("" + info.getNickname());
                                        odConsignee.setText("收货人:  " + info.getConsignee());
                                        odShouhuodianhuo.setText("收货电话:  " + info.getMobile());
                                        // A status containing "拒绝", such as "审核拒绝", turns red.
                                        String order_status = "拒绝";

                                        // The concatenation turns a null status into "null", so
                                        // contains() never receives null.
                                        if ((info.getOrder_status() + "").contains(order_status)) {
                                            odFahuotype.setTextColor(Color.RED);
                                        } else {
                                            odFahuotype.setTextColor(Color.BLACK);
                                        }
                                        odFahuotype.setText("" + info.getOrder_status());
                                        // The settlement price is shown with two decimals: "12.5"
                                        // becomes "12.50". A null or non-numeric value makes
                                        // Float.valueOf throw; the catch then shows the raw value,
                                        // such as "null" or "abc".
                                        String js_price = info.getJs_price();

                                        try {
                                            odJiesuan.setText(" " + String.format("%.2f", Float.valueOf(js_price)));
                                        } catch (Exception e) {
                                            odJiesuan.setText(" " + js_price);
                                        }
                                        String sh_beizu = info.getSh_beizu();
                                        // The review-note and review-time rows are made visible
                                        // only when their values are non-empty; this code never
                                        // hides them again.
                                        if (!TextUtils.isEmpty(sh_beizu)){
                                            odBeizhuLl.setVisibility(View.VISIBLE);
                                            odShenhebeizhu.setText(sh_beizu);
                                        }
                                        String sh_time = info.getSh_time();
                                        if (!TextUtils.isEmpty(sh_time)){
                                            odTimeLl.setVisibility(View.VISIBLE);
                                            odTimeTv.setText(sh_time+"");
                                        }

                                        odShijijine.setText(" " + info.getSf_price());
                                        odZongjine.setText(" " + info.getPrice());
                                        odZengpinjine.setText(" " + info.getZp_price());

                                        // Photo URLs arrive as one comma-separated string.
                                        // "a.jpg,,b.jpg" splits into three parts, and the empty
                                        // middle one is dropped, leaving two URLs.
                                        String picurl = info.getPicurl();
                                        if (!TextUtils.isEmpty(picurl)) {
                                            String[] split = picurl.split(",");
                                            List<String> urllist = new ArrayList<>();
                                            for (String str : split) {
                                                if (!TextUtils.isEmpty(str))
                                                    urllist.add(str);
                                            }
                                            if (urllist.size() > 0) {
                                                // The grid gets the list before initImageViews
                                                // rewrites relative entries of this same list object
                                                // into full URLs.
                                                imgAdapter.setNewData(urllist);

                                                //图片浏览
                                                if (isviews){
                                                    initImageViews(urllist);
                                                    isviews=false;
                                                }
                                            }
                                        }

                                    }

                                    // The delivery company and tracking number block is visible
                                    // only when the response has a wuliu object.
                                    OrderDetailBean.ResultBean.WuliuBean wuliu = bean.getResult().getWuliu();

                                    if (wuliu != null) {
                                        orderWuliull.setVisibility(View.VISIBLE);
                                        odPeisonggongs.setText("" + wuliu.getShipping_name());
                                        odPeisongdanhao.setText("" + wuliu.getInvoice_no());
                                    } else {
                                        orderWuliull.setVisibility(View.GONE);
                                    }


                                    // A new adapter is set only when goods are present; an empty
                                    // or null list leaves the list view as it was.
                                    List<OrderDetailBean.ResultBean.OrderGoodsBean> order_goods = bean.getResult().getOrder_goods();

                                    if (order_goods != null && order_goods.size() > 0) {

                                        adapter = new OrderDetailAdapter(mActivity, order_goods);
                                        // Keeps the list view from taking focus inside the scroll
                                        // view.
                                        odListview.setFocusable(false);
                                        odListview.setAdapter(adapter);
                                        for (OrderDetailBean.ResultBean.OrderGoodsBean goodsBean : order_goods) {

                                            goodsBean.getProm_type();
                                            String price = goodsBean.getPrice();
                                            goodsBean.getGoods_num();

                                            try {
                                                // A price that fails to parse throws here, and the
                                                // catch skips that item's activity entries.
                                                double p =Double.valueOf(price);

                                            List<OrderDetailBean.ResultBean.OrderGoodsBean.ActivityBean> activity = goodsBean.getActivity();

                                            if (activity!=null&&activity.size()>0){
                                                for (OrderDetailBean.ResultBean.OrderGoodsBean.ActivityBean activityBean :activity){
                                                    activityBean.getZeng_num();
                                                }

                                            }

                                            } catch (Exception e) {

                                            }

                                        }

                                    }



                                    // After filling, the scroll view moves to 20 px from the top.
                                    orderDetailScroview.smoothScrollTo(0, 20);
                                } else {
                                    showErrorView("解析失败");
                                }

                            } else {
                                showErrorView("解析失败");
                            }
                        }

                        @Override
                        public void requestError(int error, String msg) {
                            // On a network or parse failure the loading dialog closes and the
                            // error view shows the message.
                            dialog.dismissImmediately();
                            showErrorView("" + msg);
                        }
                    });

        }else {
            ToastUtils.showToast(getApplicationContext(), "请登录后在收藏");
            startActivity(new Intent(mContext, LoginKtActivity.class));
        }


    }

    //大图浏览
    private void initImageViews(List<String> urllist) {

        // The screen width sets each ViewData's target width; its target height is 200 dp and its
        // origin is (0, 0).
        Point screenSize = Utils.getScreenSize(this);

        List<ViewData> datas = new ArrayList<>();

        int size = urllist.size();
        for (int i = 0; i < size; i++) {
            String str = urllist.get(i);

            // An entry that does not start with "http" is treated as a path relative to the image
            // host. For example, "upload/a.jpg" becomes the host prefix followed by
            // "upload/a.jpg".
            String url = "";
            if (str.startsWith("http")) {
                url = str;
            } else {
                // relative paths are completed with the image host and replaced in the list
                url = "https://images.example/" + str;
                // Removing and then adding at the same index replaces the entry in place, so the
                // size and the loop index i stay in step and later entries do not shift.
                urllist.remove(i);
                urllist.add(i, url);
            }
            ViewData viewData = new ViewData();
            viewData.setImageSrc(url);
            viewData.setTargetX(0);
            viewData.setTargetY(0);
            viewData.setTargetWidth(screenSize.x);
            viewData.setTargetHeight(Utils.dp2px(this, 200));
            datas.add(viewData);
        }

        // The viewer does not draw under the status bar and loads images through PhotoLoader. It
        // receives the completed URL list.
        imageViewer.overlayStatusBar(false)
                .imageData(urllist)
                .imageLoader(new PhotoLoader());

        imageViewer.setOnItemChangedListener(new OnItemChangedListener() {
            @Override
            public void onItemChanged(int position, ImageDrawee imageDrawee) {
            }
        }).setOnBrowseStatusListener(new OnBrowseStatusListener() {
            @Override
            public void onBrowseStatus(int status) {

            }
        });

    }

    /**
     * 取消订单
     */
    private void showCexiao(final String orderSn) {

        // The cancel request is sent only when the user confirms; dismissing the dialog does
        // nothing.
        DiaLogUtils.showAlterDialog(this, "撤销订单", "确认撤销该订单吗?", new AlterDialogListener() {
            @Override
            public void onSecces() {
                initCeXiao(orderSn);
            }

            @Override
            public void onDismiss() {

            }
        });


    }

    /**
     * 再来一单
     */
    private void showZailai(final String orderSn) {
        // The reorder request is sent only when the user confirms; dismissing the dialog does
        // nothing.
        DiaLogUtils.showAlterDialog(this, "再来一单", "确认再来一单该商品吗?", new AlterDialogListener() {
            @Override
            public void onSecces() {
                initZailai(orderSn);
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Shows the loading dialog, then asks the server to place the same order again, identified by
     * its serial number plus the user's stored ids.
     */
    private void initZailai(String orderSn) {
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("order_sn", orderSn);
        // The request key "zhiwu" carries the "zhuwuid" preference, and "loginid" carries
        // "login_id"; empty strings are sent when they are missing.
        map.put("zhiwu", App.sp.getString("zhuwuid", ""));
        map.put("user_id", App.sp.getString("user_id", ""));
        map.put("admin_id", App.sp.getString("admin_id", ""));
        map.put("loginid", App.sp.getString("login_id", ""));
        map.put("type", App.sp.getString("type", ""));
        postHttpMessage(Config.ORDERZAILAI, map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean bean) {
                // The flag is set on any successful reply, whatever the status, so that the
                // shopping screen can refresh when it next reads it.
                Config.REFRESHSHOOPINGFRAGMENT = 1;
                showToast("" + bean.getMsg());

            }

            @Override
            public void requestError(int error, String msg) {
            }
        });
    }

    /**
     * Shows the loading dialog, then sends the order serial number to the cancel endpoint.
     */
    private void initCeXiao(String orderSn) {
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("order_sn", orderSn);
        postHttpMessage(Config.CANCELORDER, map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean bean) {
                showToast("" + bean.getMsg());
                // The caller gets result code 41 with this screen's order_id under "orderid",
                // although the server was sent the order_sn. The activity closes only when the
                // order was cancelled (status 1).
                if (bean.getStatus() == 1) {
                    setResult(41, getIntent().putExtra("orderid", order_id));
                    finish();
                }
            }

            // On a request error the screen stays open and no message is shown.
            @Override
            public void requestError(int error, String msg) {
            }
        });
    }

}
