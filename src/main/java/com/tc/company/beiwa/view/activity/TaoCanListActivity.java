/*
 * Lists the product bundles for the bundle id passed in the intent, and lets the user pick a
 * quantity for each bundle and add it to the shopping cart. createView wires the list and
 * pull-to-refresh, then calls postDate, which fetches the bundles and hands them to the shared
 * adapter. For each row, convert builds the quantity controls, an add button that calls addToCar,
 * and a nested list of the bundle's goods that starts collapsed to the first item. The quantity
 * and add controls show only when the stored "type" preference is "1".
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.AddbugcarBean;
import com.tc.company.beiwa.net.bean.GiftListBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.GlideUtil;
import com.tc.company.beiwa.utils.HttpUtils;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.shopping.ShoppingDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaoCanListActivity extends BaseActivity {

    @BindView(R.id.taocan_back)
    LinearLayout back;
    @BindView(R.id.layout_error_text)
    TextView layoutErrorText;
    @BindView(R.id.layout_error_view)
    LinearLayout layoutErrorView;
    @BindView(R.id.product_list_rc)
    RecyclerView productListRc;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.allproduct_ll)
    LinearLayout allproductLl;
    /**
     * Bundle id sent with every list request. createView overwrites it from the intent extra
     * "lb_id", and it becomes null if that extra is absent.
     */
    private String lb_id = "";
    /**
     * Row adapter whose data postDate replaces wholesale on each successful load. Rows are
     * recycled, so convert re-applies the quantity text, the watcher and the click listeners on
     * every bind.
     */
    private BaseQuickAdapter<GiftListBean.ResultBean, BaseViewHolder> adapter
            = new BaseQuickAdapter<GiftListBean.ResultBean, BaseViewHolder>(R.layout.item_taocan) {
        @Override
        protected void convert(BaseViewHolder helper, GiftListBean.ResultBean item) {
            // Read from preferences on every bind, so a changed user type shows up at the next
            // bind.
            String type = App.sp.getString("type", "");
            helper.setVisible(R.id.item_tc_btnll, "1".equals(type));
            helper.setVisible(R.id.item_tc_add, "1".equals(type));
            helper.addOnClickListener(R.id.item_tc_add);


            helper.setText(R.id.item_tc_title, "" + item.getTitle());
            helper.setText(R.id.item_tc_price, "" + PublicStatics.subZeroAndDot(item.getRec_price()));
            EditText ettotal = helper.getView(R.id.et_total);
            // A recycled row drops the watcher of the package it showed before, kept in its tag.
            if (ettotal.getTag() != null) {
                ettotal.removeTextChangedListener((TextWatcher) ettotal.getTag());
            }
            // The quantity is reset to "1" after the old watcher is removed and before the new one
            // is attached, so the reset never runs the limit check.
            ettotal.setText("1");
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text that is not a number, including an emptied field, is reset to "1". A
                    // value above the limit is clamped: with buy_num 3, typing 5 shows the toast
                    // and sets "3". That re-enters this method with 3, which passes.
                    int buy_num = item.getBuy_num();//限购数量
                    int nowNum = 1;
                    try {
                        nowNum = Integer.valueOf(s.toString());
                    } catch (Exception e) {
                        ettotal.setText(1 + "");
                    }
                    if (nowNum > buy_num) {
                        showToast("不可超出限购数量");
                        ettotal.setText(buy_num + "");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            ettotal.addTextChangedListener(watcher);
            // The tag holds this watcher so the next bind of this recycled view can remove it.
            ettotal.setTag(watcher);

            helper.getView(R.id.item_tc_add).setOnClickListener(new View.OnClickListener() {//添加购物车
                @Override
                public void onClick(View v) {
                    // An empty field falls back to "1"; any other text is sent as typed. The
                    // bundle's lb_id is sent as the goods id and rec_price as the price.
                    String nums = ettotal.getText().toString();
                    if (TextUtils.isEmpty(nums)) {
                        nums = "1";
                    }
                    addToCar(item.getLb_id() + "", item.getRec_price(), nums);//添加购物车操作
                }
            });

            helper.getView(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unparsable text counts as 1, and the count never goes below 1: 3 becomes 2,
                    // and 1 stays 1.
                    int nowNum = 1;
                    try {
                        nowNum = Integer.valueOf(ettotal.getText().toString());
                    } catch (Exception e) {
                    }
                    nowNum = nowNum > 1 ? nowNum - 1 : nowNum;
                    ettotal.setText("" + nowNum);
                }
            });
            helper.getView(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds one to the parsed value (4 becomes 5). If parsing fails, nowNum stays
                    // 2, as if the field held 1. The new text still passes through the watcher, so
                    // it is clamped to buy_num.
                    int nowNum = 2;
                    try {
                        nowNum = Integer.valueOf(ettotal.getText().toString());
                        nowNum += 1;
                    } catch (Exception e) {
                    }
                    ettotal.setText("" + nowNum);
                }
            });

            List<GiftListBean.ResultBean.GoodsListBean> goods_list = item.getGoods_list();
            if (PublicStatics.listIsNotEmpty(goods_list)) {
                RecyclerView item_tc_rv = helper.getView(R.id.item_tc_rv);

                // A new nested adapter is built on every bind, so a rebound row always starts
                // collapsed to its first goods item.
                item_tc_rv.setLayoutManager(getLayoutManagerV());
                List<GiftListBean.ResultBean.GoodsListBean> goodsListBeans = new ArrayList<>();
                goodsListBeans.add(goods_list.get(0));
                BaseQuickAdapter<GiftListBean.ResultBean.GoodsListBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<GiftListBean.ResultBean.GoodsListBean, BaseViewHolder>(
                        R.layout.item_taocan_shopping, goodsListBeans) {
                    @Override
                    protected void convert(BaseViewHolder helper, GiftListBean.ResultBean.GoodsListBean item) {
                        helper.setText(R.id.tcp_title, "" + item.getGoods_name());
                        helper.setText(R.id.tcp_guige, "规格:" + item.getGuige());
                        helper.setText(R.id.tcp_xqyy, "效期优于:" + item.getStoptime());
                        helper.setText(R.id.tcp_changjia, "" + item.getChangjia());
                        helper.setText(R.id.tcp_num, "X" + item.getGoods_num());
                        ImageView tcp_src = helper.getView(R.id.tcp_src);
                        GlideUtil.with(mContext, item.getPicurl(), tcp_src);
                    }
                };
                item_tc_rv.setAdapter(baseQuickAdapter);

                // Opens the detail screen for the tapped goods item, passing its goods_id as the
                // string extra "id".
                baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GiftListBean.ResultBean.GoodsListBean data =
                                (GiftListBean.ResultBean.GoodsListBean) adapter.getData().get(position);
                        if (data != null) {
                            int goods_id = data.getGoods_id();
                            startActivity(new Intent(mContext, ShoppingDetailActivity.class)
                                    .putExtra("id", goods_id + ""));
                        }
                    }
                });

                TextView item_tc_zhankia = helper.getView(R.id.item_tc_zhankia);
                // The expand label appears only when there is more than one item; for example,
                // three goods give "共3件商品...展开".
                if (goods_list.size() > 1) {
                    item_tc_zhankia.setVisibility(View.VISIBLE);
                    item_tc_zhankia.setText("共" + goods_list.size() + "件商品...展开");
                } else {
                    item_tc_zhankia.setVisibility(View.GONE);
                }
                item_tc_zhankia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A one-item list means the row is collapsed, so the full goods_list is
                        // swapped in and the label becomes "收起". Otherwise a fresh one-item list
                        // with the first item is restored, along with the count label.
                        if (baseQuickAdapter.getData().size() == 1) {
                            baseQuickAdapter.setNewData(goods_list);
                            item_tc_zhankia.setText("收起");
                        } else {
                            List<GiftListBean.ResultBean.GoodsListBean> goodsListBeans = new ArrayList<>();
                            goodsListBeans.add(goods_list.get(0));
                            baseQuickAdapter.setNewData(goodsListBeans);
                            item_tc_zhankia.setText("共" + goods_list.size() + "件商品...展开");
                        }
                    }
                });
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_taocanlist;
    }

    @Override
    protected void createView() {


        // Only pull-to-refresh is enabled, because one request returns the whole list.
        refresh.setEnableLoadmore(false);
        // Must be set before the first postDate call below, which sends it.
        lb_id = getIntent().getStringExtra("lb_id");
        productListRc.setLayoutManager(getLayoutManagerV());
        productListRc.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                postDate();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        postDate();
    }

    /**
     * 加入购物车操作
     */
    private void addToCar(String goodsId, String price, String nums) {
        // Shows the progress dialog, posts the add-to-cart request with the user and login ids
        // from preferences and prom_type "6", and reports the outcome in the same dialog.
        dialog.show();
        Map<String, String> addmap = new HashMap<>();
        String user_id = App.sp.getString("user_id", "");
        addmap.put("user_id", "" + user_id);
        addmap.put("zhiwu", "" + App.sp.getString("zhuwuid", ""));
        addmap.put("type", "" + App.sp.getString("type", ""));
        addmap.put("goods_id", goodsId);
        addmap.put("goods_price", price);
        addmap.put("prom_type", "6");
        addmap.put("loginid", "" + App.sp.getString("login_id", ""));
        addmap.put("prom_id", goodsId);
        addmap.put("goods_num", nums);
        addmap.put("admin_id", App.sp.getString("admin_id", ""));
        HttpUtils.postHttpMessage(Config.ADDSHOPPING, addmap, AddbugcarBean.class,
                new RequestCallBack<AddbugcarBean>() {
                    @Override
                    public void requestSuccess(AddbugcarBean response) {
                        dialog.dismissImmediately();
                        // Set to 1 whenever the server replies, whatever the status in the reply.
                        Config.REFRESHSHOOPINGFRAGMENT = 1;
                        if (response.getStatus() == 1) {
                            dialog.showSuccessWithStatus("添加成功");
                        } else {
                            dialog.showErrorWithStatus("" + response.getMsg());
                        }
                    }

                    @Override
                    public void requestError(int errCode, String msg) {
                        // A network failure shows the message both as a toast and in the dialog.
                        ToastUtils.showToast(mContext, msg);
                        dialog.dismissImmediately();//加入失败的提示框
                        dialog.showErrorWithStatus(msg);
                    }
                });
    }

    /**
     * Fetches the bundle list for lb_id; it runs on create and on each pull-to-refresh. An empty
     * stored user_id is sent as "1".
     */
    private void postDate() {
        Map<String, String> map = new HashMap<>();
        String user_id = App.sp.getString("user_id", "");
        if (TextUtils.isEmpty(user_id)) {
            user_id = "1";
        }
        map.put("type", "" + App.sp.getString("type", ""));
        map.put("admin_id", App.sp.getString("admin_id", ""));
        map.put("loginid", App.sp.getString("login_id", ""));
        map.put("user_id", user_id);
        map.put("lb_id", lb_id);

        HttpUtils.postHttpMessage(Config.GIFTLIST, map, GiftListBean.class, new RequestCallBack<GiftListBean>() {
            @Override
            public void requestSuccess(GiftListBean response) {
                // refresh becomes null once the views are unbound, and a reply can arrive after
                // that.
                if (refresh != null) {
                    refresh.finishRefresh();
                }
                List<GiftListBean.ResultBean> result = response.getResult();
                // An empty or missing result leaves the current rows and the list visibility
                // unchanged.
                if (PublicStatics.listIsNotEmpty(result)) {
                    productListRc.setVisibility(View.VISIBLE);
                    adapter.setNewData(result);
                }
            }

            @Override
            public void requestError(int errCode, String msg) {
                if (refresh != null) {
                    refresh.finishRefresh();
                }
            }
        });
    }

}
