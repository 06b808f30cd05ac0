/*
 * Shows one product's detail page and lets the user favourite it or add it to the cart. createView
 * prepares the banner, the picture list and the promotion list, and createDate reads the product
 * id from the intent and starts the fetch. The fetch callback fills three fields shared with the
 * rest of the class: goods, images and shopactiveBeans. The detail callback relies on createView
 * having created shopZhengCeAdapter. The cart button opens a popup built from goods, whose
 * quantity, price and chosen promotion go to addToShopCar; that method posts them and refetches
 * the product when the reply status is not 1. The title-bar image toggles the favourite state
 * through a separate post, and goods stays null until a fetch returns status 1.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.AddShopingCat;
import com.tc.company.beiwa.net.bean.ActiveBean;
import com.tc.company.beiwa.net.bean.AddbugcarBean;
import com.tc.company.beiwa.net.bean.ProductDetailEntity;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.GlideUtil;
import com.tc.company.beiwa.utils.HttpUtils;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.utils.SharedPreferencesUtil;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.adapter.MyBannerViewHolder;
import com.tc.company.beiwa.view.adapter.ProductImageDetailAdapter;
import com.tc.company.beiwa.view.adapter.ShopZhengCeAdapter;
import com.tc.company.beiwa.view.adapter.ZhengCeAdapter;
import com.tc.company.beiwa.widget.AddShoppingPopWin;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for one product. Views are bound by ButterKnife from activity_product_detail, and the
 * title, right-hand icon and layout come from the BaseActivity overrides at the end.
 */
public class ProductDetailActivity extends BaseActivity {

    /**
     * Auto-playing banner built from the same absolute picture URLs as the picture list; tapping a
     * page opens the full-screen viewer at that index.
     */
    @BindView(R.id.banner)
    MZBannerView banner;

    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.stoptime)
    TextView stoptime;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.product_guige)
    TextView product_guige;
    @BindView(R.id.product_price)
    TextView product_price;
    @BindView(R.id.product_maolilv)
    TextView product_maolilv;
    @BindView(R.id.product_ls_price)
    TextView product_ls_price;
    @BindView(R.id.product_ls_zhuan)
    TextView product_ls_zhuan;
    @BindView(R.id.product_zhuan)
    TextView product_zhuan;
    @BindView(R.id.product_zhongzhuang)
    TextView product_zhongzhuang;
    @BindView(R.id.product_changjia)
    TextView product_changjia;
    @BindView(R.id.product_code)
    TextView product_code;
    @BindView(R.id.changjia)
    TextView changjia;
    @BindView(R.id.kucun)
    TextView kucun;
    @BindView(R.id.product_detail)
    RecyclerView product_detail;
    @BindView(R.id.zhengce)
    RecyclerView zhengce;
    @BindView(R.id.product_detail_name)
    TextView product_detail_name;
    @BindView(R.id.youxiaoqi)
    TextView youxiaoqi;
    @BindView(R.id.jianshu)
    TextView jianshu;
    @BindView(R.id.jixing)
    TextView jixing;
    @BindView(R.id.suoshubumen)
    TextView suoshubumen;
    @BindView(R.id.changjia_detail)
    TextView changjia_detail;
    @BindView(R.id.pizhunwenzi)
    TextView pizhunwenzi;
    @BindView(R.id.baozhuang)
    TextView baozhuang;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.product_content_ll)
    LinearLayout productContentLl;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;

    /**
     * Replaced by a new instance on every successful fetch instead of being updated in place.
     */
    ProductImageDetailAdapter adapter;

    /**
     * Promotion list on the main page; created in createView and refilled with shopactiveBeans
     * after each fetch.
     */
    ShopZhengCeAdapter shopZhengCeAdapter;
    //毛利润
    NumberFormat nt = NumberFormat.getPercentInstance();
    // 活动列表
    ZhengCeAdapter zhengCeAdapter;
    /**
     * Id from the intent extra "id". While empty, no fetch runs; it is also the goods_id for the
     * favourite request and the suffix of the detail cache key.
     */
    String productId = "";
    /**
     * Active type of the last promotion row tapped in the popup; reset to empty each time the
     * popup is built.
     */
    private String fromtype;
    /**
     * Quantity threshold of the selected full-gift promotion, copied when the add button is
     * pressed and compared with the entered quantity.
     */
    private int virtual_num;


    /**
     * Toggles the favourite state. With a stored token it posts goods_id to the collection
     * endpoint, and the new state is taken from the reply message rather than from a flag. Without
     * a token the user gets a toast and the login screen.
     */
    @Override
    protected void rightImgOnClick() {
        super.rightImgOnClick();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
            dialog.show();
            map.put("goods_id", productId);
            postHttpMessage(Config.HOST + "index.php?m=api&c=Collection&a=index", map, ProductDetailEntity.class, new RequestCallBack<ProductDetailEntity>() {
                @Override
                public void requestSuccess(ProductDetailEntity entity) {
                    // A message containing the cancel text means the favourite was removed, so the
                    // empty icon returns; any other success message shows the filled icon.
                    if (entity.getMsg().contains("取消")) {
                        dialog.showSuccessWithStatus("取消成功");
                        setTitleRightImg(R.mipmap.sc);
                    } else {
                        setTitleRightImg(R.mipmap.shouccctianc);
                        dialog.showSuccessWithStatus("收藏成功");
                    }
                }

                @Override
                public void requestError(int code, String msg) {
                    // On failure the icon is left unchanged.
                    dialog.showErrorWithStatus("操作失败");
                }
            });
        } else {
            ToastUtils.showToast(getApplicationContext(), "请登录后在收藏");
            Intent intent = new Intent(mContext, LoginKtActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Reads the product id; a missing or empty id means no request is sent.
     */
    @Override
    protected void createDate() {
        super.createDate();
        productId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(productId)) {
            postDate();
        }
    }

    //加载页面
    private void postDate() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + productId);
        productDetail(map, productId);
    }

    /**
     * Posts the id to the goods-info endpoint under a cache key unique to this product. The cache
     * mode reads cached data first and then requests, so this callback may run more than once;
     * each run clears shopactiveBeans and images before refilling them, which keeps entries from
     * piling up.
     */
    private void productDetail(Map<String, String> strMap, String productId) {
        HttpUtils.postHttpMessage("PROJECTDETAILHTTP" + productId, CacheMode.FIRST_CACHE_THEN_REQUEST, Config.GOODSINFO, strMap, ProductDetailEntity.class, true, new RequestCallBack<ProductDetailEntity>() {
            @Override
            public void requestSuccess(ProductDetailEntity entity) {
                // Status -2 shows the message, logs out through PublicStatics.quit and closes this
                // screen; any other status except 1 only shows the message and leaves the page
                // unchanged.
                if (entity.getStatus() == -2) {
                    ProductDetailActivity.this.showToast("" + entity.getMsg());
                    PublicStatics.quit(ProductDetailActivity.this);
                    finish();
                    return;
                }
                if (entity.getStatus() != 1) {
                    showToast(entity.getMsg());
                    return;
                }
                //商品信息
                goods = entity.getResult();
                shopactiveBeans.clear();
                banner.setVisibility(View.VISIBLE);
                productContentLl.setVisibility(View.VISIBLE);
                layoutLogin.setVisibility(View.GONE);
                // The page list holds full gifts (type 2), then pure gifts (type 3), then seckill
                // activities (type 1). activeType and prom_type carry the same number, as a string
                // and as an int.
                if (goods.getFullgift() != null) {
                    //遍历政策活动列表
                    for (ProductDetailEntity.ResultBean.FullgiftBean gift : goods.getFullgift()) {
                        ActiveBean activeBean = new ActiveBean();
                        activeBean.setActiveType("2");
                        activeBean.setProm_type(2);
                        activeBean.setIntro(gift.getIntro());
                        activeBean.setStarttime(gift.getStarttime());
                        activeBean.setEndtime(gift.getEndtime());
                        activeBean.setTitle(gift.getTitle());
                        activeBean.setId(gift.getId());
                        shopactiveBeans.add(activeBean);
                    }
                }
                if (goods.getPuregift() != null) {
                    //遍历政策活动列表满赠
                    for (ProductDetailEntity.ResultBean.PuregiftBean gift : goods.getPuregift()) {
                        ActiveBean activeBean = new ActiveBean();
                        activeBean.setActiveType("3");
                        activeBean.setProm_type(3);
                        activeBean.setStarttime(gift.getStarttime());
                        activeBean.setEndtime(gift.getEndtime());
                        activeBean.setId(gift.getId());
                        activeBean.setTitle(gift.getTitle());
                        shopactiveBeans.add(activeBean);
                    }
                }
                //list 秒杀
                double miaoshajia = 0;
                // With several seckill activities, miaoshajia ends up holding the last one's
                // price.
                boolean isMiaosha = false;
                if (goods.getActivity() != null) {
                    for (ProductDetailEntity.ResultBean.ActivityBean activity : goods.getActivity()) {
                        ActiveBean activeBean = new ActiveBean();
                        activeBean.setActiveType("1");
                        activeBean.setProm_type(1);
                        activeBean.setDescription(activity.getDescription());
                        isMiaosha = true;
                        miaoshajia = activity.getMiaoshajia();
                        activeBean.setStarttime(activity.getStarttime());
                        activeBean.setEndtime(activity.getEndtime());
                        activeBean.setId(activity.getId());
                        activeBean.setTitle(activity.getTitle());
                        shopactiveBeans.add(activeBean);
                    }
                }
                shopZhengCeAdapter.remosTimer();
                // The adapter gets the same list object that showAddPop later clears and refills.
                shopZhengCeAdapter.setNewData(shopactiveBeans);

                //是否收藏  0未收藏 1已收藏
                if (entity.getResult().getShow() == 1) {
                    // show 1 picks the filled favourite icon and anything else the empty one, the
                    // same pair used by rightImgOnClick.
                    setTitleRightImg(R.mipmap.shouccctianc);
                } else {
                    setTitleRightImg(R.mipmap.sc);
                }
                //商品效果图
                images.clear();
                // Picture paths are prefixed with Config.HOST, and the resulting URLs feed the
                // picture list, the banner and the viewer intent.
                for (String picurl : goods.getPicurls()) {
                    images.add(Config.HOST + picurl);
                }
                adapter = new ProductImageDetailAdapter(R.layout.item_product_image, images);
                product_detail.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, ImageViewDetailActivity.class);
                        // The viewer receives the whole URL list and the tapped index under the
                        // key "positon".
                        intent.putStringArrayListExtra("infoList", images);
                        intent.putExtra("positon", position);
                        startActivity(intent);
                    }
                });
                banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        Intent intent = new Intent(mContext, ImageViewDetailActivity.class);
                        intent.putStringArrayListExtra("infoList", images);
                        intent.putExtra("positon", position);
                        startActivity(intent);
                    }
                });
                // The banner pages come from the same images list, so banner index and viewer
                // index match.
                banner.setPages(images, new MZHolderCreator<MyBannerViewHolder>() {
                    @Override
                    public MyBannerViewHolder createViewHolder() {
                        return new MyBannerViewHolder();
                    }
                });
                banner.start();

                //商品名称
                product_name.setText(goods.getGoods_name());
                //商品失效时间
                stoptime.setText(goods.getStoptime() + "");
                //助记号
                code.setText(goods.getCode() + "");
                //商品规格
                product_guige.setText("商品规格: " + goods.getGuige());
                //毛利润
                nt.setMinimumFractionDigits(2);
                // Retail price, parsed by PublicStatics.getDoubleString.
                double price = PublicStatics.getDoubleString(goods.getPrice());
                //零售
                product_ls_price.setText(price + "");
                // Wholesale price. Double.valueOf throws on null or non-numeric text, which ends
                // this callback before the remaining labels are filled.
                double chuhuojia = Double.valueOf(goods.getChuhuojia());
                //批发
                if (isMiaosha) {
                    // During a seckill the price label shows the last seckill price instead of the
                    // wholesale price.
                    product_price.setText(miaoshajia + "");
                } else {
                    product_price.setText(chuhuojia + "");
                }
                //mao 利润率
                double mao_double = (price - chuhuojia) / price * 100;
                // 截断为整数百分比
                int mao = (((int) mao_double));
                // Margin is (retail − wholesale) / retail × 100, truncated toward zero: retail
                // 10.00 and wholesale 7.55 give 24.5, shown as 24%.
                product_maolilv.setText(mao + "%");
                // User type 2 labels the price as seckill when any activity exists and as group
                // price otherwise. Type 1 always shows the group-price label, and any other type,
                // including none stored, hides the price and its label.
                String mType = App.sp.getString("type", "");
                if ("2".equals(mType)) {
                    List<ProductDetailEntity.ResultBean.ActivityBean> data = goods.getActivity();
                    if (data != null && data.size() > 0) {
                        tv.setText("秒杀价:");
                    } else {
                        tv.setText("抱团价:");
                    }
                } else if ("1".equals(mType)) {
                    tv.setText("抱团价:");
                } else {
                    product_price.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);
                }

                //利润
                product_ls_zhuan.setText(String.format("%.2f", (price - chuhuojia)) + "");
                //厂家
                product_changjia.setText(goods.getChangjia());
                //库存
                try {
                    // Stock above 3000 shows as >3000, and zero or less shows the out-of-stock
                    // text; for example 150 shows 150 and 4500 shows >3000.
                    int kucunint = goods.getKucun();
                    String kucunStr = null;
                    if (kucunint > 0) {
                        if (kucunint > 3000) {
                            kucunStr = ">3000";
                        } else {
                            kucunStr = kucunint + "";
                        }
                    } else {
                        // 库存不足 (没库存)
                        kucunStr = "库存不足";
                    }
                    kucun.setText("库存:" + kucunStr);
                } catch (Exception e) {
                    // If building the text throws, the raw stock value is written instead.
                    kucun.setText("库存:" + goods.getKucun());
                }
                //箱数
                jianshu.setText(goods.getXiangshu() + "");
                //产品详情下方的名称
                product_detail_name.setText(goods.getGoods_name());
                String yxq = "";
                String yxqStr = goods.getYxq();
                // A yxq of 1 means days and 0 means months; any other value leaves the unit blank,
                // so validity 12 with yxq 0 shows 12月.
                if ("1".equals(yxqStr)) {
                    //按天计算
                    yxq = "天";
                } else if ("0".equals(yxqStr)) {
                    //按月计算
                    yxq = "月";
                }
                youxiaoqi.setText(goods.getValidity() + yxq);
                jixing.setText(goods.getJixing());
                changjia.setText(goods.getChangjia());
                changjia_detail.setText(goods.getChangjia());
                pizhunwenzi.setText(goods.getPiwen());
                baozhuang.setText(goods.getPack());
            }

            @Override
            public void requestError(int code, String msg) {
                // On a request error the login layout is hidden and the base class's error view
                // shows the message.
                layoutLogin.setVisibility(View.GONE);
                showErrorView(msg);
            }
        });
    }


    /**
     * Shared by the page list and the popup. showAddPop clears it and refills it with selection
     * flags, and the detail fetch clears it and refills it without them, so the last one of the
     * two to run decides its content.
     */
    List<ActiveBean> shopactiveBeans = new ArrayList<>();


    /**
     * The banner turns its page every 3000 ms. Both recycler views report that they cannot scroll,
     * and the promotion adapter is created here because the detail callback uses it.
     */
    @Override
    protected void createView() {
        productContentLl.setBackgroundColor(Color.WHITE);
        banner.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
        banner.setDelayedTime(3000);
        banner.setIndicatorVisible(true);
        banner.setIndicatorRes(R.drawable.banner_up, R.drawable.banner_p);
        product_detail.setLayoutManager(new GridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        zhengce.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        shopZhengCeAdapter = new ShopZhengCeAdapter(R.layout.item_zhengce);
        zhengce.setAdapter(shopZhengCeAdapter);

    }

    /**
     * Cart button. It does nothing until goods is loaded and sends users without a token to login.
     * For user type 1, which is also the default when no type is stored, a customer id must be
     * stored before the popup opens.
     */
    @OnClick(R.id.gouwu)
    public void onViewClicked() {
        //加入购物车
        if (goods == null) {
            return;
        }
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            ToastUtils.showToast(getApplicationContext(), "请登录");
            Intent intent = new Intent(mContext, LoginKtActivity.class);
            startActivity(intent);
            return;
        }
        if (App.sp.getString("type", "1").equals("1") && TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
            ToastUtils.showToast(getApplicationContext(), "请选择客户");
            return;
        }
        showAddPop();
    }


    /**
     * Created once and reused; each opening replaces its content view with a freshly inflated
     * layout.
     */
    protected AddShoppingPopWin popWin;

    /**
     * Builds the add-to-cart popup from goods: the promotion rows with a preselected choice, the
     * start price, stock, the allowed price range and quantity controls. Its add button checks the
     * price range and the full-gift threshold before calling addToShopCar.
     */
    private void showAddPop() {
        if (popWin == null) {
            popWin = new AddShoppingPopWin(this);
            popWin.setFocusable(true);
            popWin.setBackgroundDrawable(new BitmapDrawable());
            popWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Clears state left over from the previous opening of the popup.
        fromtype = "";
        virtual_num = 0;

        View inflate = View.inflate(ProductDetailActivity.this, R.layout.add_pop, null);
        popWin.setContentView(inflate);
        popWin.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWin.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popWin.setAnimationStyle(R.style.renenue_calculator_anim);


        popWin.setDate(goods, new AddShopingCat() {


            @Override
            public void onstart() {
            }

            @Override
            public void error(String msg) {
            }

            @Override
            public void success(int status, String msg) {

            }
        });
        // 弹窗显示时背景变暗，关闭后恢复
        final WindowManager.LayoutParams[] params = {getWindow().getAttributes()};
        // Dims the window to 30% opacity while the popup shows. The dismiss listener rereads the
        // attributes and restores full opacity, and the one-element array lets the anonymous
        // listener replace the reference.
        params[0].alpha = 0.3f;
        getWindow().setAttributes(params[0]);
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params[0] = getWindow().getAttributes();
                params[0].alpha = 1.0f;
                getWindow().setAttributes(params[0]);

            }
        });
        EditText et_total = inflate.findViewById(R.id.et_total);
        ImageView selectAll = inflate.findViewById(R.id.select_all_not);
        RelativeLayout relativeLayout = inflate.findViewById(R.id.select_all_rl);
        // The promotion-detail link starts hidden and is shown below only if at least one
        // promotion is built.
        inflate.findViewById(R.id.detail).setVisibility(View.INVISIBLE);
        String poptype = App.sp.getString("type", "");
        LinearLayout jiagell = inflate.findViewById(R.id.pop_jiagell);
        // The customer-price row is hidden unless the user type is 1, but edit_jiage's text is
        // still sent as goods_price.
        if (!"1".equals(poptype)) {
            jiagell.setVisibility(View.GONE);
        }
        ImageButton btnMin = inflate.findViewById(R.id.btn_minus);
        ImageButton btnAdd = inflate.findViewById(R.id.btn_plus);
        RecyclerView rc_zhengce = inflate.findViewById(R.id.zhengce_rc);
        EditText edit_jiage = inflate.findViewById(R.id.customer_price);
        rc_zhengce.setLayoutManager(new LinearLayoutManager(this));


        //list 活动
        shopactiveBeans.clear();
        double miaoshajia = 0;
        boolean isMiaosha = false;
        boolean isnoAcvite = true;
        // The popup lists seckill activities first, each preselected, then full gifts, then pure
        // gifts, unlike the order used on the page.
        if (goods.getActivity() != null) {
            for (ProductDetailEntity.ResultBean.ActivityBean activity : goods.getActivity()) {
                ActiveBean activeBean = new ActiveBean();
                activeBean.setActiveType("1");
                activeBean.setProm_type(1);
                activeBean.setSelect(true);
                activeBean.setStarttime(activity.getStarttime());
                activeBean.setEndtime(activity.getEndtime());
                activeBean.setId(activity.getId());
                activeBean.setMiaoshajia(activity.getMiaoshajia());
                activeBean.setDescription(activity.getDescription());
                miaoshajia = activity.getMiaoshajia();
                activeBean.setTitle(activity.getTitle());
                shopactiveBeans.add(activeBean);
                isnoAcvite = false;
                isMiaosha = true;
            }
        }

        int index = 0;
        if (goods.getFullgift() != null) {
            //遍历政策活动列表
            for (ProductDetailEntity.ResultBean.FullgiftBean gift : goods.getFullgift()) {
                ActiveBean activeBean = new ActiveBean();
                activeBean.setActiveType("2");
                activeBean.setProm_type(2);
                activeBean.setIntro(gift.getIntro());
                // 虚拟数量
                activeBean.setVirtual_num(gift.getVirtual_num());
                // The first full gift is preselected only when there is no seckill. Two full gifts
                // and no seckill select the first; one seckill and two full gifts select only the
                // seckill.
                if (isnoAcvite && index == 0) { // 说明未使用秒杀
                    activeBean.setSelect(true);
                }
                activeBean.setStarttime(gift.getStarttime());
                activeBean.setEndtime(gift.getEndtime());
                activeBean.setTitle(gift.getTitle());
                activeBean.setId(gift.getId());
                shopactiveBeans.add(activeBean);
                index++;
            }
        }
        if (goods.getPuregift() != null) {
            for (ProductDetailEntity.ResultBean.PuregiftBean gift : goods.getPuregift()) {
                ActiveBean activeBean = new ActiveBean();
                activeBean.setActiveType("3");
                activeBean.setProm_type(3);
                activeBean.setStarttime(gift.getStarttime());
                activeBean.setEndtime(gift.getEndtime());
                activeBean.setId(gift.getId());
                activeBean.setTitle(gift.getTitle());
                shopactiveBeans.add(activeBean);
            }
        }
        if (shopactiveBeans.size() > 0) {
            inflate.findViewById(R.id.detail).setVisibility(View.VISIBLE);
        } else {
            inflate.findViewById(R.id.detail).setVisibility(View.INVISIBLE);
        }
        inflate.findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current promotion list to the detail screen inside a Bundle; the cast
                // works because the field holds an ArrayList.
                Intent intent = new Intent(mContext, ZhengceDetailActivity.class);
                Bundle bundle = new Bundle();
                //传递数组数据
                bundle.putSerializable("ARRAYLIST", (Serializable) shopactiveBeans);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }
        });
        zhengCeAdapter = new ZhengCeAdapter(R.layout.item_zhengce, shopactiveBeans);
        rc_zhengce.setAdapter(zhengCeAdapter);
        TextView product_price = inflate.findViewById(R.id.product_price);
        // Start price is the last seckill price when a seckill exists; otherwise it is the
        // wholesale price, or 0 if that fails to parse. For example chuhuojia "12.5" with no
        // seckill gives 12.5.
        double price = miaoshajia;
        if (!isMiaosha) {
            price = 0;
            try {
                price = Double.valueOf(goods.getChuhuojia());
            } catch (Exception e) {

            }
        }
        product_price.setText(" " + price);
        // Tapping a row toggles it and clears the others. Selecting a seckill row sets both price
        // fields to its seckill price. Selecting any other type, or deselecting, sets them to
        // goods' customer_price.
        zhengCeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            fromtype = shopactiveBeans.get(position).getActiveType();
            boolean isSelect = !shopactiveBeans.get(position).isSelect();
            for (ActiveBean activeBean : shopactiveBeans) {
                if (activeBean.isSelect()) {
                    activeBean.setSelect(false);
                }else {
                    selectAll.setImageResource(R.mipmap.pharmacy_quan);
                }
            }
            if (isSelect) {
                if(1==shopactiveBeans.get(position).getProm_type()){
                    product_price.setText(" " + shopactiveBeans.get(position).getMiaoshajia());
                    edit_jiage.setText(shopactiveBeans.get(position).getMiaoshajia()+"");
                }else{
                    product_price.setText(" " + goods.getCustomer_price());
                    edit_jiage.setText(goods.getCustomer_price());
                }
            } else {
                product_price.setText(" " + goods.getCustomer_price());
                edit_jiage.setText(goods.getCustomer_price()+"");
            }

            // Set after the loop so that the loop's clearing does not undo the new choice.
            shopactiveBeans.get(position).setSelect(isSelect);

            // Rebinds the adapter to the same list so the changed flags are drawn.
            zhengCeAdapter.setNewData(shopactiveBeans);

        });
        ImageView imageView = inflate.findViewById(R.id.product_image);
        // The product thumbnail is loaded only when at least one picture path exists, using the
        // first path as given.
        if (goods.getPicurls() != null && goods.getPicurls().size() > 0) {
            GlideUtil.with(mContext, goods.getPicurls().get(0), imageView);
        }
        ((TextView) inflate.findViewById(R.id.product_name)).setText(goods.getGoods_name());
        ((TextView) inflate.findViewById(R.id.changjia)).setText(goods.getChangjia());
        ((TextView) inflate.findViewById(R.id.guige)).setText(goods.getGuige() + "");
        TextView kucun = inflate.findViewById(R.id.kucun);
        int kucunint = goods.getKucun(); // 库存
        String kucunstr=null;
        if (kucunint > 0) {
            // Same stock rule as on the page: above 3000 shows >3000, and zero or less shows the
            // out-of-stock text.
            kucunstr = kucunint > 3000 ? ">3000" : "" + kucunint;
        } else {
            kucunstr = "库存不足";
        }
        kucun.setText("库存:" + kucunstr);
        ((TextView) inflate.findViewById(R.id.product_num)).setText("数量");
        // Keeps at most two decimals. The count is taken from the trimmed text, and one character
        // right after the second decimal is removed, so typing 12.345 leaves 12.34.
        edit_jiage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                Log.e("lalalala", text);
                int i = text.indexOf(".");
                if (i < 0) {
                } else {
                    if (text.length() - i - 1 > 2) {
                        s.delete(i + 3, i + 4);
                    }
                }
            }
        });
        //价格范围
        ((TextView) inflate.findViewById(R.id.product_price_qujian)).setText
                ("价格(" + goods.getXia() + "-" + goods.getShang() + ")");
        // Unparseable text resets the field to 0 and leaves num at 0, so the toast appears. The
        // count never goes below zero.
        btnMin.setOnClickListener(v -> {
            int num = 0;
            try {
                num = Integer.parseInt(et_total.getText().toString());  // 获得现有数量
            } catch (Exception e) {
                et_total.setText("0");
            }
            if (num < 1) {
                Toast.makeText(ProductDetailActivity.this, "不能再减了", Toast.LENGTH_SHORT).show();
            } else {
                num--;
                et_total.setText(num + "");
            }
        });
        // Unparseable text resets the field to 0 and num stays 0, so after the increment the field
        // shows 1.
        btnAdd.setOnClickListener(v -> {
            int num = 0;
            try {
                num = Integer.parseInt(et_total.getText().toString());  // 获得现有数量
            } catch (Exception e) {
                et_total.setText("0");
            }
            num++;
            et_total.setText(num + "");
        });
        inflate.findViewById(R.id.close).setOnClickListener(view -> popWin.dismiss());
        // The start price is written before the second watcher is attached.
        edit_jiage.setText(price + "");
        // Applies the same two-decimal rule to the price field.
        edit_jiage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                int i = text.indexOf(".");
                if (i < 0) {
                } else {
                    if (text.length() - i - 1 > 2) {
                        s.delete(i + 3, i + 4);
                    }
                }
            }
        });

        // The quantity starts at the product's starting quantity.
        et_total.setText("" + goods.getStarting_quantity());
        // The chosen promotion is the last selected row in the adapter data. With no row selected,
        // actype and proType stay empty and virtual_num keeps the 0 set when the popup opened.
        inflate.findViewById(R.id.add).setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_total.getText().toString())) {
                showToast("数量不能为空");
            } else {
                String num = et_total.getText().toString().trim();
                String actype = "";
                String proType = "";
                for (ActiveBean activeBean : zhengCeAdapter.getData()) {
                    if (activeBean.isSelect()) {
                        actype = activeBean.getActiveType();
                        proType = activeBean.getId() + "";
                        virtual_num = activeBean.getVirtual_num();
                    }
                }
                // For user type 1 the price must lie within xia to shang, both ends allowed; with
                // a range of 10 to 20, 9.99 and 20.01 are rejected. If any of the three values
                // fails to parse, the check is skipped.
                if ("1".equals(poptype)) {
                    try {
                        double cusPrice = Double.valueOf(edit_jiage.getText().toString().trim());
                        double xia = Double.valueOf(goods.getXia());
                        double shang = Double.valueOf(goods.getShang());
                        if (cusPrice < xia || cusPrice > shang) {
                            showToast("请填写范围内的价格");
                            return;
                        }
                    } catch (Exception e) {

                    }
                }
                // A full gift needs the quantity to reach its virtual_num. With virtual_num 10, a
                // quantity of 9 is rejected and 10 passes, and an empty or non-numeric quantity is
                // rejected too.
                if ("2".equals(actype)) {
                    String numStr =et_total.getText().toString().trim();
                    if (TextUtils.isEmpty(numStr)){
                        showToast("未达到单品满赠政策数量请调整后提交");
                        return;
                    }
                    try {
                        int n=Integer.valueOf(numStr);
                        if (virtual_num>n){
                            showToast("未达到单品满赠政策数量请调整后提交");
                            return;
                        }
                    }catch (Exception e){
                        showToast("未达到单品满赠政策数量请调整后提交");
                        return;
                    }
                }
                addToShopCar(actype, proType, et_total.getText().toString().trim(), edit_jiage.getText().toString());
                // The popup closes right after the request is sent, before any reply arrives.
                popWin.dismiss();
            }
        });
        // Shown at the bottom of the page's root view, filling the whole window.
        popWin.showAtLocation(getHome(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Repeats the login and customer checks from onViewClicked, then posts goods id, price,
     * promotion type and id, and quantity. Any reply sets Config.REFRESHSHOOPINGFRAGMENT to 1, and
     * a status other than 1 starts a new detail fetch.
     */
    private void addToShopCar(String promType, String promId, String customer_quantity, String goodsPrice) {
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            ToastUtils.showToast(getApplicationContext(), "请登录");
            Intent intent = new Intent(mContext, LoginKtActivity.class);
            startActivity(intent);
            return;
        }
        if (App.sp.getString("type", "1").equals("1") && TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
            ToastUtils.showToast(getApplicationContext(), "请选择客户");
            return;
        }
        dialog.show();
        Log.v("用户ID", SharedPreferencesUtil.getInstance(ProductDetailActivity.this).getSP("userId"));
        Map<String, String> bodyMap = new HashMap<>();

        bodyMap.put("goods_id", goods.getGoods_id() + "");
        bodyMap.put("goods_price", goodsPrice);
        bodyMap.put("prom_type", promType);
        //活动
        bodyMap.put("prom_id", promId);
        bodyMap.put("goods_num", customer_quantity);
        postHttpMessage(Config.ADDSHOPPING, bodyMap, AddbugcarBean.class, new RequestCallBack<AddbugcarBean>() {

            @Override
            public void requestSuccess(AddbugcarBean bean) {
                Config.REFRESHSHOOPINGFRAGMENT = 1;
                showDialogText(1 == bean.getStatus(), bean.getMsg());
                if (1 != bean.getStatus() && !TextUtils.isEmpty(productId)) {
                    postDate();
                }
            }

            @Override
            public void requestError(int code, String msg) {
                // A network error shows a fixed failure text instead of the server message.
                showDialogText(false, "操作失败");
            }

        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }


    @Override
    public String getTitleText() {
        return "商品详情";
    }

    /**
     * Null until a fetch returns status 1; read by the popup and the cart request.
     */
    ProductDetailEntity.ResultBean goods;
    /**
     * Absolute picture URLs, cleared and refilled on each fetch and passed as-is to the viewer.
     */
    ArrayList<String> images = new ArrayList<>();

    /**
     * The title starts with the empty favourite icon until a fetch reports show 1.
     */
    @Override
    protected int getTitleRightImg() {
        return R.mipmap.sc;
    }


}
