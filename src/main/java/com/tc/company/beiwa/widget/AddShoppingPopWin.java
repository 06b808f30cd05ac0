/*
 * A popup sheet where the user picks a quantity, optionally a price, and one promotion for a
 * product, then posts the item to the add-to-cart endpoint. The constructor inflates the layout
 * once and hooks up the close taps, the layout-change listener and the price-field watcher. Either
 * setDate overload then dims the host window, rebuilds the shared activeBeans promotion list,
 * fills the views and installs the button listeners, so it must run before the popup is shown.
 * Submit validates the input and calls addToCar, which reports through the AddShopingCat callback
 * and stores the sent price under a goods-plus-user key that setDate reads back to prefill the
 * price field.
 */
package com.tc.company.beiwa.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.AddShopingCat;
import com.tc.company.beiwa.net.bean.ActiveBean;
import com.tc.company.beiwa.net.bean.AddbugcarBean;
import com.tc.company.beiwa.net.bean.ProductDateBean;
import com.tc.company.beiwa.net.bean.ProductDetailEntity;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.GlideUtil;
import com.tc.company.beiwa.utils.HttpUtils;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.utils.Sql.GoodsIdPersonDao;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.ZhengceDetailActivity;
import com.tc.company.beiwa.view.adapter.ZhengCeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own layout-change listener to react to the soft keyboard and as the price field's
 * text watcher.
 */
public class AddShoppingPopWin extends PopupWindow implements View.OnLayoutChangeListener, TextWatcher {
    private View view;
    private Activity mContext;
    private LinearLayout pop_ll;
    /**
     * Pixel threshold that onLayoutChange compares against the shift of pop_ll's bottom edge.
     */
    private int keyHeight = 0;
    EditText et_total;
    EditText customer_price;
    LinearLayout pop_jiagell;
    ImageButton btn_minus, btn_plus;
    MaxHeigntRecyclerView zhengce_rc;
    TextView product_price;
    ImageView product_image;
    TextView product_name;
    TextView changjia;
    TextView guige;
    TextView tv_kucun;
    TextView product_num;
    TextView product_price_qujian;
    ImageView select_all_not;
    ZhengCeAdapter zhengCeAdapter;
    /**
     * Promotion rows shared by the adapter, the detail screen and the submit check. It is created
     * once and only cleared, never reassigned, so it stays an ArrayList, which is Serializable.
     */
    List<ActiveBean> activeBeans = new ArrayList<>();

    public AddShoppingPopWin(Activity context) {
        this.mContext = context;
        // In a freshly built instance view is still null, so this block runs once per popup and
        // the views are found only once.
        if (view == null) {
            // 获取弹窗的视图层
            view = LayoutInflater.from(context).inflate(R.layout.add_pop, null);
            // Layout changes of this container drive onLayoutChange.
            pop_ll = view.findViewById(R.id.pop_ll);
            //底部的监听
            pop_ll.addOnLayoutChangeListener(this);
            // For example, on a 1920-pixel-tall display keyHeight is 640.
            keyHeight = context.getWindowManager().getDefaultDisplay().getHeight() / 3; //键盘的高度暂时设置为屏幕高度的1/3
            et_total = view.findViewById(R.id.et_total);
            customer_price = view.findViewById(R.id.customer_price);
            pop_jiagell = view.findViewById(R.id.pop_jiagell);
            btn_minus = view.findViewById(R.id.btn_minus);
            btn_plus = view.findViewById(R.id.btn_plus);
            zhengce_rc = view.findViewById(R.id.zhengce_rc);
            zhengce_rc.setLayoutManager(new LinearLayoutManager(context));
            product_price = view.findViewById(R.id.product_price);
            product_image = view.findViewById(R.id.product_image);
            product_name = view.findViewById(R.id.title);
            changjia = view.findViewById(R.id.changjia);
            guige = view.findViewById(R.id.guige);
            tv_kucun = view.findViewById(R.id.kucun);
            product_num = view.findViewById(R.id.product_num);
            product_price_qujian = view.findViewById(R.id.product_price_qujian);
            select_all_not = view.findViewById(R.id.select_all_not);
            // Both the close button and the blank area call dismiss, which also runs the dismiss
            // listener set in setDate that restores the window alpha.
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.kongbai).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Each edit of the price field reaches afterTextChanged, which limits it to two
            // decimals.
            customer_price.addTextChangedListener(this);
            // 设置弹窗的视图
            setContentView(view);
        }
        // 设置弹窗的宽高
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹窗进出动画
        setAnimationStyle(R.style.renenue_calculator_anim);
    }

    /**
     * Fills the popup from a ProductDateBean. The listeners installed here capture this product,
     * so calling it again rebinds every button to the new one.
     */
    public void setDate(ProductDateBean productDateBean, AddShopingCat addShopingCat) {
        // A one-element array lets the anonymous dismiss listener assign a fresh attributes object
        // to a captured variable.
        final WindowManager.LayoutParams[] wl = {mContext.getWindow().getAttributes()};
        wl[0].alpha = 0.3f;
        mContext.getWindow().setAttributes(wl[0]);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                wl[0] = mContext.getWindow().getAttributes();
                wl[0].alpha = 1f;
                mContext.getWindow().setAttributes(wl[0]);
            }
        });
        // The popup can be refilled, and the new adapter wraps this same list, so the old rows
        // must go first.
        activeBeans.clear();
        int kucun = productDateBean.getKucun();
        // Negative stock is treated as 0 for both the prefill and the later checks.
        if (kucun < 1) {
            kucun = 0;
        }
        int starting_quantity = productDateBean.getStarting_quantity();
        // Prefill example: stock 50 and starting quantity 10 give "10"; stock 5 and starting
        // quantity 10 give "1"; a starting quantity of 0 or 1 gives "1".
        if (starting_quantity > kucun) {
            et_total.setText("1");
        } else {
            et_total.setText(starting_quantity > 1 ? starting_quantity + "" : "1");
        }
        // Only type "1" keeps the editable price row; the price-range check at submit also runs
        // only for type "1".
        String type = App.sp.getString("type", "");
        if (!"1".equals(type)) {
            pop_jiagell.setVisibility(View.GONE);
        }
        double price = 0;
        boolean is_actived = false;
        boolean is_bash = true;
        List<ProductDateBean.ActivityBean> activity = productDateBean.getActivity();
        // Only the first activity entry is used. It becomes the preselected promotion, its
        // miaoshajia becomes the starting price, and is_bash turns false so no full-gift row is
        // preselected.
        if (activity != null && activity.size() > 0) {
            is_actived = true;
            ProductDateBean.ActivityBean activityBean = activity.get(0);
            ActiveBean bean = new ActiveBean();
            bean.setActiveType("1");
            bean.setProm_type(1);
            bean.setSelect(true);
            bean.setStarttime(activityBean.getStarttime());
            bean.setEndtime(activityBean.getEndtime());
            bean.setMiaoshajia(activityBean.getMiaoshajia());
            bean.setDescription(activityBean.getDescription());
            price = activityBean.getMiaoshajia();
            bean.setId(activityBean.getId());
            bean.setTitle(activityBean.getTitle());
            activeBeans.add(bean);
            is_bash = false;
        }

        List<ProductDateBean.FullgiftBean> fullgift = productDateBean.getFullgift();
        // The first full-gift row is preselected only when there is no activity row. Its
        // virtual_num later acts as the minimum quantity.
        if (fullgift != null && fullgift.size() > 0) {
            for (int i = 0; i < fullgift.size(); i++) {
                ProductDateBean.FullgiftBean fullgiftBean = fullgift.get(i);
                ActiveBean bean = new ActiveBean();
                bean.setActiveType("2");
                bean.setProm_type(2);
                bean.setIntro(fullgiftBean.getIntro());
                if (is_bash && i == 0) {
                    bean.setSelect(true);
                }
                bean.setVirtual_num(fullgiftBean.getVirtual_num());
                bean.setStarttime(fullgiftBean.getStarttime());
                bean.setEndtime(fullgiftBean.getEndtime());
                bean.setTitle(fullgiftBean.getTitle());
                bean.setId(fullgiftBean.getId());
                activeBeans.add(bean);
            }
        }
        List<ProductDateBean.PuregiftBean> puregift = productDateBean.getPuregift();
        // Pure-gift rows are never preselected, and selecting one skips the starting-quantity
        // check at submit.
        if (puregift != null && puregift.size() > 0) {
            for (ProductDateBean.PuregiftBean giftBean : puregift) {
                ActiveBean bean = new ActiveBean();
                bean.setActiveType("3");
                bean.setProm_type(3);
                bean.setStarttime(giftBean.getStarttime());
                bean.setEndtime(giftBean.getEndtime());
                bean.setId(giftBean.getId());
                bean.setTitle(giftBean.getTitle());
                activeBeans.add(bean);
            }
        }
        // INVISIBLE instead of GONE keeps the link's space in the layout when there are no
        // promotions.
        if (activeBeans.size() > 0) {
            view.findViewById(R.id.detail).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.detail).setVisibility(View.INVISIBLE);
        }
        // Passes the whole promotion list to the detail screen, wrapped in a Bundle under
        // "ARRAYLIST" and stored in the intent as "BUNDLE".
        view.findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activeBeans == null || activeBeans.size() <= 0) {
                    return;
                }
                Intent intent = new Intent(mContext, ZhengceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", (Serializable) activeBeans);
                intent.putExtra("BUNDLE", bundle);
                mContext.startActivity(intent);
            }
        });
        zhengCeAdapter = new ZhengCeAdapter(R.layout.item_zhengce, activeBeans);
        zhengce_rc.setAdapter(zhengCeAdapter);
        // Types "1" and "2" use customer_price unless an activity price was taken above. Every
        // other type uses getPrice, replacing any activity price. Example: type "2", no activity
        // and customer price "12.5" give 12.5.
        if ("2".equals(type) || "1".equals(type)) {
            // 有秒杀活动时保留秒杀价
            if (!is_actived) {
                price = Double.valueOf(productDateBean.getCustomer_price());
            }
        } else {
            price = Double.valueOf(productDateBean.getPrice());
        }
        product_price.setText(" " + price);
        // The saved-price key is goods_id joined with user_id as text, e.g. 12 and "7" give "127".
        // With no user, or nothing saved, the computed price is shown.
        String user_id = App.sp.getString("user_id", "");
        String customer_price_sql = "";
        if (!TextUtils.isEmpty(user_id)) {
            customer_price_sql = GoodsIdPersonDao.readPrice(mContext, productDateBean.getGoods_id() + user_id);
        }
        customer_price.setText(TextUtils.isEmpty(customer_price_sql) ? price + "" : customer_price_sql);
        // Single selection: the new state is read before the loop clears every selected row, then
        // only the tapped row is set. Example: activity selected and a full-gift row tapped leaves
        // just the full-gift row selected, priced at customer_price. Tapping it again leaves
        // nothing selected.
        zhengCeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            boolean isSelect = !activeBeans.get(position).isSelect();
            for (ActiveBean activeBean : activeBeans) {
                if (activeBean.isSelect()) {
                    activeBean.setSelect(false);
                } else {
                    select_all_not.setImageResource(R.mipmap.pharmacy_quan);
                }
            }
            // A selected activity row restores its miaoshajia. Any other choice, or no choice,
            // falls back to customer_price. Writing to customer_price also runs afterTextChanged.
            if (isSelect) {
                if (1 == activeBeans.get(position).getProm_type()) {
                    product_price.setText(" " + activeBeans.get(position).getMiaoshajia());
                    customer_price.setText("" + activeBeans.get(position).getMiaoshajia());
                } else {
                    product_price.setText(" " + productDateBean.getCustomer_price());
                    customer_price.setText("" + productDateBean.getCustomer_price());
                }
            } else {
                product_price.setText(" " + productDateBean.getCustomer_price());
                customer_price.setText("" + productDateBean.getCustomer_price());
            }
            activeBeans.get(position).setSelect(isSelect);
            // Refreshes the list with the same, now updated, list object.
            zhengCeAdapter.setNewData(activeBeans);
        });
        // The image is loaded only when a URL is present, so an empty URL keeps whatever the view
        // already shows.
        String picurl = productDateBean.getPicurl();
        if (!TextUtils.isEmpty(picurl)) {
            GlideUtil.with(mContext, picurl, product_image);
        }
        product_name.setText(productDateBean.getGoods_name());
        changjia.setText(productDateBean.getChangjia());
        guige.setText(productDateBean.getGuige());
        // Large stock is capped in the label, e.g. 4500 is shown as ">3000".
        tv_kucun.setText("库存:" + (kucun > 3000 ? ">3000" : kucun));
        product_num.setText("数量");
        // These xia and shang bounds are the same ones the type "1" price check uses at submit.
        product_price_qujian.setText("价格(" + productDateBean.getXia() + "-" + productDateBean.getShang() + ")");
        // Text that does not parse resets the field to 0 and warns. From 1 it goes down to 0, and
        // only at 0 or below does it refuse.
        btn_minus.setOnClickListener(v -> {
            int total = 1;
            try {
                total = Integer.parseInt(et_total.getText().toString());
            } catch (Exception e) {
                total = 0;
                et_total.setText("0");
            }
            if (total < 1) {
                ToastUtils.showToast(mContext, "不能再减了");
            } else {
                total--;
                et_total.setText(total + "");
            }

        });
        // Text that does not parse is taken as 0, so the first tap shows 1.
        btn_plus.setOnClickListener(v -> {
            int total = 1;
            try {
                total = Integer.parseInt(et_total.getText().toString());
            } catch (Exception e) {
                total = 0;
                et_total.setText("0");
            }
            total++;
            et_total.setText(total + "");
        });
        // Replaces the constructor's close listener with one that does the same thing.
        view.findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
        });
        Button btn_submit = view.findViewById(R.id.add);
        btn_submit.setText("确定");
        // kucun is reassigned above, so it is not effectively final; the lambda captures this
        // one-element copy instead.
        final int[] stock = {kucun};
        // The checks run in order: empty quantity, missing customer for type "1", price range,
        // full-gift minimum, starting quantity. The first that fails shows a toast and stops.
        btn_submit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_total.getText().toString())) {
                ToastUtils.showToast(mContext, "数量不能为空");
                return;
            }
            // This lookup defaults to "1", while `type` above defaulted to "". With no stored
            // type, the customer check runs but the price-range check does not.
            String type1 = App.sp.getString("type", "1");
            if (type1.equals("1") && TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
                ToastUtils.showToast(mContext, "请选择客户");
                return;
            }
            String prom_type = "";
            String prom_id = "";
            int virtual_num = 0;
            // Takes the fields of the last selected row. With no row selected, prom_type and
            // prom_id are sent as empty strings and virtual_num stays 0.
            for (ActiveBean activeBean : activeBeans) {
                if (activeBean.isSelect()) {
                    prom_type = activeBean.getActiveType();
                    prom_id = activeBean.getId() + "";
                    virtual_num = activeBean.getVirtual_num();
                }
            }
            // Example: xia 10, shang 20 and an input of 25 stop submission. If any of the three
            // values fails to parse, the exception is swallowed and submission goes on.
            if ("1".equals(type)) {
                try {
                    double price_user_input = Double.valueOf(customer_price.getText().toString().trim());
                    double min_price = Double.valueOf(productDateBean.getXia());
                    double max_price = Double.valueOf(productDateBean.getShang());
                    if (price_user_input < min_price || price_user_input > max_price) {
                        ToastUtils.showToast(mContext, "请填写范围内的价格");
                        return;
                    }
                } catch (Exception e) {
                }
            }
            int et_count = Integer.valueOf(et_total.getText().toString().trim());
            // Full-gift rule: the quantity must reach virtual_num. Example: virtual_num 10 and
            // quantity 8 are blocked.
            if ("2".equals(prom_type)) {
                if (TextUtils.isEmpty(et_total.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "未达到单品满赠政策数量请调整后提交");
                    return;
                } else if (virtual_num > et_count) {
                    try {
                        ToastUtils.showToast(mContext, "未达到单品满赠政策数量请调整后提交");
                        return;
                    } catch (Exception e) {
                        ToastUtils.showToast(mContext, "未达到单品满赠政策数量请调整后提交");
                        return;
                    }
                }
            }
            // The starting quantity is enforced only when stock exceeds it. Example: stock 100,
            // start 10 and quantity 5 are blocked; stock 8 and start 10 are not checked.
            if (!"3".equals(prom_type)) {
                if (stock[0] > starting_quantity && starting_quantity > et_count) {
                    ToastUtils.showToast(mContext, "起订量不能小于" + productDateBean.getStarting_quantity());
                    return;
                }
            }
            // Sends the trimmed quantity and the untrimmed price text. The popup closes without
            // waiting, and the result arrives through addShopingCat.
            addToCar(prom_type, prom_id, et_total.getText().toString().trim(), productDateBean.getGoods_id(), customer_price.getText().toString(), addShopingCat);
            dismiss();
        });
    }

    /**
     * Same flow for a ProductDetailEntity.ResultBean. Prices are parsed with
     * PublicStatics.getDoubleString instead of Double.valueOf, and the image comes from the first
     * picurls entry.
     */
    public void setDate(ProductDetailEntity.ResultBean productDateBean, AddShopingCat addShopingCat) {
        // One-element array for the same reason as the other overload: the dismiss listener
        // reassigns it.
        final WindowManager.LayoutParams[] wl = {mContext.getWindow().getAttributes()};
        wl[0].alpha = 0.3f;
        mContext.getWindow().setAttributes(wl[0]);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                wl[0] = mContext.getWindow().getAttributes();
                wl[0].alpha = 1f;
                mContext.getWindow().setAttributes(wl[0]);
            }
        });
        activeBeans.clear();
        int kucun = productDateBean.getKucun();
        if (kucun < 1) {
            kucun = 0;
        }
        int starting_quantity = productDateBean.getStarting_quantity();
        // Same quantity prefill rule as the other overload: the starting quantity, at least 1,
        // unless it exceeds stock.
        if (starting_quantity > kucun) {
            et_total.setText("1");
        } else {
            et_total.setText(starting_quantity > 1 ? starting_quantity + "" : "1");
        }
        String type = App.sp.getString("type", "");
        if (!"1".equals(type)) {
            pop_jiagell.setVisibility(View.GONE);
        }
        double price = 0;
        boolean is_actived = false;
        boolean is_bash = true;
        List<ProductDetailEntity.ResultBean.ActivityBean> activity = productDateBean.getActivity();
        // As above, only the first activity entry becomes a preselected row and sets the starting
        // price.
        if (activity != null && activity.size() > 0) {
            is_actived = true;
            ProductDetailEntity.ResultBean.ActivityBean activityBean = activity.get(0);
            ActiveBean bean = new ActiveBean();
            bean.setActiveType("1");
            bean.setProm_type(1);
            bean.setSelect(true);
            bean.setStarttime(activityBean.getStarttime());
            bean.setEndtime(activityBean.getEndtime());
            bean.setMiaoshajia(activityBean.getMiaoshajia());
            bean.setDescription(activityBean.getDescription());
            price = activityBean.getMiaoshajia();
            bean.setId(activityBean.getId());
            bean.setTitle(activityBean.getTitle());
            activeBeans.add(bean);
            is_bash = false;
        }

        List<ProductDetailEntity.ResultBean.FullgiftBean> fullgift = productDateBean.getFullgift();
        if (fullgift != null && fullgift.size() > 0) {
            for (int i = 0; i < fullgift.size(); i++) {
                ProductDetailEntity.ResultBean.FullgiftBean fullgiftBean = fullgift.get(i);
                ActiveBean bean = new ActiveBean();
                bean.setActiveType("2");
                bean.setProm_type(2);
                bean.setIntro(fullgiftBean.getIntro());
                if (is_bash && i == 0) {
                    bean.setSelect(true);
                }
                bean.setVirtual_num(fullgiftBean.getVirtual_num());
                bean.setStarttime(fullgiftBean.getStarttime());
                bean.setEndtime(fullgiftBean.getEndtime());
                bean.setTitle(fullgiftBean.getTitle());
                bean.setId(fullgiftBean.getId());
                activeBeans.add(bean);
            }
        }
        List<ProductDetailEntity.ResultBean.PuregiftBean> puregift = productDateBean.getPuregift();
        if (puregift != null && puregift.size() > 0) {
            for (ProductDetailEntity.ResultBean.PuregiftBean giftBean : puregift) {
                ActiveBean bean = new ActiveBean();
                bean.setActiveType("3");
                bean.setProm_type(3);
                bean.setStarttime(giftBean.getStarttime());
                bean.setEndtime(giftBean.getEndtime());
                bean.setId(giftBean.getId());
                bean.setTitle(giftBean.getTitle());
                activeBeans.add(bean);
            }
        }
        if (activeBeans.size() > 0) {
            view.findViewById(R.id.detail).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.detail).setVisibility(View.INVISIBLE);
        }
        view.findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activeBeans == null || activeBeans.size() <= 0) {
                    return;
                }
                Intent intent = new Intent(mContext, ZhengceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", (Serializable) activeBeans);
                intent.putExtra("BUNDLE", bundle);
                mContext.startActivity(intent);
            }
        });
        zhengCeAdapter = new ZhengCeAdapter(R.layout.item_zhengce, activeBeans);
        zhengce_rc.setAdapter(zhengCeAdapter);
        // Types "1" and "2" keep an activity price. Any other type always takes getPrice.
        if ("2".equals(type) || "1".equals(type)) {
            // 有秒杀活动时保留秒杀价
            if (!is_actived) {
                price = PublicStatics.getDoubleString(productDateBean.getCustomer_price());
            }
        } else {
            price = PublicStatics.getDoubleString(productDateBean.getPrice());
        }
        product_price.setText(" " + price);
        String user_id = App.sp.getString("user_id", "");
        String customer_price_sql = "";
        if (!TextUtils.isEmpty(user_id)) {
            customer_price_sql = GoodsIdPersonDao.readPrice(mContext, productDateBean.getGoods_id() + user_id);
        }
        customer_price.setText(TextUtils.isEmpty(customer_price_sql) ? price + "" : customer_price_sql);
        // Same single-selection toggle and price reset as the other overload, reading
        // customer_price from this result bean.
        zhengCeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            boolean isSelect = !activeBeans.get(position).isSelect();
            for (ActiveBean activeBean : activeBeans) {
                if (activeBean.isSelect()) {
                    activeBean.setSelect(false);
                } else {
                    select_all_not.setImageResource(R.mipmap.pharmacy_quan);
                }
            }
            if (isSelect) {
                if (1 == activeBeans.get(position).getProm_type()) {
                    product_price.setText(" " + activeBeans.get(position).getMiaoshajia());
                    customer_price.setText("" + activeBeans.get(position).getMiaoshajia());
                } else {
                    product_price.setText(" " + productDateBean.getCustomer_price());
                    customer_price.setText("" + productDateBean.getCustomer_price());
                }
            } else {
                product_price.setText(" " + productDateBean.getCustomer_price());
                customer_price.setText("" + productDateBean.getCustomer_price());
            }
            activeBeans.get(position).setSelect(isSelect);
            zhengCeAdapter.setNewData(activeBeans);
        });
        // Only the first picture URL is used, and only when the list has entries and the URL is
        // non-empty.
        if (PublicStatics.listIsNotEmpty(productDateBean.getPicurls())) {
            String picurl = productDateBean.getPicurls().get(0);
            if (!TextUtils.isEmpty(picurl)) {
                GlideUtil.with(mContext, picurl, product_image);
            }
        }
        product_name.setText(productDateBean.getGoods_name());
        changjia.setText(productDateBean.getChangjia());
        guige.setText(productDateBean.getGuige());
        tv_kucun.setText("库存:" + (kucun > 3000 ? ">3000" : kucun));
        product_num.setText("数量");
        product_price_qujian.setText("价格(" + productDateBean.getXia() + "-" + productDateBean.getShang() + ")");
        btn_minus.setOnClickListener(v -> {
            int total = 1;
            try {
                total = Integer.parseInt(et_total.getText().toString());
            } catch (Exception e) {
                total = 0;
                et_total.setText("0");
            }
            if (total < 1) {
                ToastUtils.showToast(mContext, "不能再减了");
            } else {
                total--;
                et_total.setText(total + "");
            }

        });
        btn_plus.setOnClickListener(v -> {
            int total = 1;
            try {
                total = Integer.parseInt(et_total.getText().toString());
            } catch (Exception e) {
                total = 0;
                et_total.setText("0");
            }
            total++;
            et_total.setText(total + "");
        });
        view.findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
        });
        Button btn_submit = view.findViewById(R.id.add);
        btn_submit.setText("确定");
        // Stock copy for the lambda, since kucun is reassigned above.
        final int[] stock = {kucun};
        // Same validation order as the other overload. The range check parses xia and shang from
        // this bean, and its failures are swallowed.
        btn_submit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_total.getText().toString())) {
                ToastUtils.showToast(mContext, "数量不能为空");
                return;
            }
            String type1 = App.sp.getString("type", "1");
            if (type1.equals("1") && TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
                ToastUtils.showToast(mContext, "请选择客户");
                return;
            }
            String prom_type = "";
            String prom_id = "";
            int virtual_num = 0;
            for (ActiveBean activeBean : activeBeans) {
                if (activeBean.isSelect()) {
                    prom_type = activeBean.getActiveType();
                    prom_id = activeBean.getId() + "";
                    virtual_num = activeBean.getVirtual_num();
                }
            }
            if ("1".equals(type)) {
                try {
                    double price_user_input = Double.valueOf(customer_price.getText().toString().trim());
                    double min_price = Double.valueOf(productDateBean.getXia());
                    double max_price = Double.valueOf(productDateBean.getShang());
                    if (price_user_input < min_price || price_user_input > max_price) {
                        ToastUtils.showToast(mContext, "请填写范围内的价格");
                        return;
                    }
                } catch (Exception e) {
                }
            }
            // Parsed once here and reused by the full-gift and starting-quantity rules.
            int et_count = Integer.valueOf(et_total.getText().toString().trim());
            if ("2".equals(prom_type)) {
                if (TextUtils.isEmpty(et_total.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "未达到单品满赠政策数量请调整后提交");
                    return;
                } else if (virtual_num > et_count) {
                    try {
                        ToastUtils.showToast(mContext, "未达到单品满赠政策数量请调整后提交");
                        return;
                    } catch (Exception e) {
                        ToastUtils.showToast(mContext, "未达到单品满赠政策数量请调整后提交");
                        return;
                    }
                }
            }
            if (!"3".equals(prom_type)) {
                if (stock[0] > starting_quantity && starting_quantity > et_count) {
                    ToastUtils.showToast(mContext, "起订量不能小于" + productDateBean.getStarting_quantity());
                    return;
                }
            }
            // Quantity is trimmed and price sent as typed; the popup closes at once.
            addToCar(prom_type, prom_id, et_total.getText().toString().trim(), productDateBean.getGoods_id(), customer_price.getText().toString(), addShopingCat);
            dismiss();
        });
    }

    /**
     * Tells the caller the request started, then posts the form fields. Both outcomes go back
     * through the same AddShopingCat instance.
     */
    private void addToCar(String prom_type, String prom_id, String goods_num, int goods_id, String goods_price, AddShopingCat addShopingCat) {
        addShopingCat.onstart();
        Map map = new HashMap();
        map.put("goods_id", goods_id + "");
        map.put("goods_price", goods_price);
        map.put("prom_type", prom_type);
        map.put("prom_id", prom_id);
        map.put("goods_num", goods_num);
        HttpUtils.postHttpMessage(Config.ADDSHOPPING, map, AddbugcarBean.class, new RequestCallBack<AddbugcarBean>() {

            @Override
            public void requestSuccess(AddbugcarBean bean) {
                // Raises the static refresh flag in Config and passes the server status and
                // message to the caller as they come.
                Config.REFRESHSHOOPINGFRAGMENT = 1;
                addShopingCat.success(bean.getStatus(), bean.getMsg());
                String user_id = App.sp.getString("user_id", "");
                // Saves the submitted price under the same goods_id plus user_id key that setDate
                // reads, so the next popup for this product prefills it.
                if (!TextUtils.isEmpty(user_id)) {
                    GoodsIdPersonDao.insertGoodsid(mContext, goods_id + user_id, goods_price + "", user_id);
                }
            }

            @Override
            public void requestError(int status, String msg) {
                // Failures are both toasted here and forwarded to the caller.
                ToastUtils.showToast(mContext, msg);
                addShopingCat.error(msg);
            }
        });

    }

    /**
     * A bottom edge that rises by more than keyHeight (logged as keyboard up) empties the list
     * shown by the adapter. A matching drop shows activeBeans again. Zero bottoms, as on a first
     * layout, are ignored. Example: keyHeight 640, oldBottom 1920 and bottom 1100 give a rise of
     * 820, so the list is hidden. activeBeans itself is untouched, so selections survive.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
            Log.e("软键盘弹起", "old___");
            if (zhengCeAdapter != null) {
                zhengCeAdapter.setNewData(new ArrayList<>());
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            if (zhengCeAdapter != null) {
                zhengCeAdapter.setNewData(activeBeans);
            }
            Log.e("软键盘落下", "old___");
        }
    }

    /**
     * Required by TextWatcher; nothing to do before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Required by TextWatcher; all work happens in afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Removes the third decimal digit. Example: "12.345" has the dot at 2 and 6-2-1=3 decimals, so
     * delete(5,6) gives "12.34". The edit runs the watcher again, so pasted longer tails shrink
     * one digit per pass until two decimals remain.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 价格最多保留两位小数
        String temp = s.toString().trim();
        int posDot = temp.indexOf(".");
        if (posDot < 0) {
            return;
        }
        if (temp.length() - posDot - 1 > 2) {
            s.delete(posDot + 3, posDot + 4);
        }

    }
}
