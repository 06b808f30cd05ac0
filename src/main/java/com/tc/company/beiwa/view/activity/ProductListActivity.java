/*
 * Shows a paged product list. Each request goes to MIAOSHA when the miaoshatype extra is 1 and to
 * PROJECTLIST otherwise, and the same test picks the title. createView builds the list and its
 * click handlers, registers the refresh and load-more listeners, and then requests page 1. The
 * fields page, isRefresh and isHasMore are shared between those listeners and the response
 * handler: refresh resets them so the response replaces the list, while load more advances the
 * page so the response is appended. Row taps and cart taps do nothing when
 * PublicStatics.isUserandKehu returns true.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.AddShopingCat;
import com.tc.company.beiwa.net.bean.ProductDateBean;
import com.tc.company.beiwa.net.bean.ProductListEntity;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.view.activity.shopping.ShoppingDetailActivity;
import com.tc.company.beiwa.view.adapter.ProductListAdapter;
import com.tc.company.beiwa.widget.AddShoppingPopWin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged product list: the goods of a sub-category (extra "category", PROJECTLIST) or, with extra
 * miaoshatype 1, the flash-sale goods (MIAOSHA). Pull to refresh, load more, tap a row for the
 * detail, tap the cart icon for the add-to-cart popup.
 */
public class ProductListActivity extends BaseActivity {

    /**
     * The same layout ends both the pull-to-refresh and the load-more indicators when a response
     * or error arrives.
     */
    private SmartRefreshLayout refresh;
    private ProductListAdapter adapter;
    private AddShoppingPopWin popWin;
    /**
     * Page number sent with each request, starting at 1. Refresh resets it to 1, and load more
     * increments it before the request is sent.
     */
    private int page = 1;
    /**
     * Tells the shared response handler whether to replace the adapter data (true) or append to it
     * (false).
     */
    private boolean isRefresh = true;
    /**
     * Becomes false once a page comes back null or empty. After that, load more only shows a toast
     * until a refresh sets it back to true.
     */
    private boolean isHasMore = true;
    /**
     * Sent as the category parameter. A missing extra becomes "" so that the request map never
     * holds null.
     */
    private String category;

    @Override
    protected void createView() {
        category = getIntent().getStringExtra("category");
        if (category == null) {
            category = "";
        }
        refresh = findViewById(R.id.refresh);
        RecyclerView productListRc = findViewById(R.id.product_list_rc);
        productListRc.setLayoutManager(getLayoutManagerV());
        productListRc.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new ProductListAdapter(R.layout.item_xl);
        productListRc.setAdapter(adapter);
        // Opens ShoppingDetailActivity with the row's goods id converted to a String under the
        // extra "id".
        adapter.setOnItemClickListener((a, view, position) -> {
            if (PublicStatics.isUserandKehu(this)) {
                return;
            }
            startActivity(new Intent(this, ShoppingDetailActivity.class)
                    .putExtra("id", "" + adapter.getData().get(position).getGoods_id()));
        });
        // Child clicks reach this listener for every registered child view, but only the gowuche
        // cart icon opens the add-to-cart popup.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.gowuche && !PublicStatics.isUserandKehu(this)) {
                showAddpop(adapter.getData().get(position));
            }
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isRefresh = true;
            isHasMore = true;
            getData();
        });
        // Example: pages 1 and 2 are loaded and page 3 comes back empty. isHasMore is now false,
        // so the next pull only toasts and ends the footer without sending a request.
        refresh.setOnLoadmoreListener(refreshLayout -> {
            if (isHasMore) {
                page++;
                isRefresh = false;
                getData();
            } else {
                showToast("没有更多数据了");
                // The load-more footer must be finished here, because no request is sent that
                // would end it.
                refresh.finishLoadmore();
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", "");
        map.put("category", category);
        map.put("page", "" + page);
        // The extra is read again on every call, so refresh and load more always hit the same
        // endpoint as the first load.
        String url = getIntent().getIntExtra("miaoshatype", 0) == 1 ? Config.MIAOSHA : Config.PROJECTLIST;
        postHttpMessage(url, map, ProductListEntity.class, new RequestCallBack<ProductListEntity>() {
            @Override
            public void requestSuccess(ProductListEntity entity) {
                // Both indicators are finished because the handler does not track which gesture
                // started the request.
                refresh.finishRefresh();
                refresh.finishLoadmore();
                List<ProductDateBean> data = entity.getResult();
                // Any null or empty page ends paging, including an empty first page.
                if (data == null || data.isEmpty()) {
                    isHasMore = false;
                }
                // After a refresh the list is replaced even with null data. When appending, null
                // is skipped, and an empty page adds nothing.
                if (isRefresh) {
                    adapter.setNewData(data);
                } else if (data != null) {
                    adapter.addData(data);
                }
                // The empty view is set only when the whole list is empty after this response, not
                // merely when the last page is empty.
                if (adapter.getData().isEmpty()) {
                    View empty = View.inflate(ProductListActivity.this, R.layout.item_empty, null);
                    ((TextView) empty.findViewById(R.id.tv)).setText("暂无商品");
                    adapter.setEmptyView(empty);
                }
            }

            @Override
            public void requestError(int code, String msg) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                showToast(msg);
            }
        });
    }

    /**
     * The popup is created on the first cart tap and reused afterwards. setDate binds the tapped
     * product and a fresh callback each time.
     */
    private void showAddpop(ProductDateBean bean) {
        if (popWin == null) {
            popWin = new AddShoppingPopWin(this);
            popWin.setFocusable(true);
            // A background drawable is set together with focusable, which older platform versions
            // need before a PopupWindow closes on outside touches or the back key.
            popWin.setBackgroundDrawable(new BitmapDrawable());
            popWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        popWin.setDate(bean, new AddShopingCat() {
            @Override
            public void onstart() {
                // The progress dialog opens when the add starts. A success response replaces it
                // through showDialogText, and an error closes it.
                dialog.show();
            }

            @Override
            public void success(int status, String msg) {
                // The static flag is raised on every success callback, whatever the status, so the
                // cart screen reloads the next time it checks.
                Config.REFRESHSHOOPINGFRAGMENT = 1;
                // A status of 1 is shown as success and any other value as failure, each with the
                // server's message.
                showDialogText(1 == status, msg);
            }

            @Override
            public void error(String msg) {
                dialog.dismissImmediately();
            }
        });
        popWin.showAtLocation(getHome(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // The adapter's remosTimer is called before the base teardown.
        adapter.remosTimer();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    public String getTitleText() {
        return getIntent().getIntExtra("miaoshatype", 0) == 1 ? "限时秒杀" : "商品列表";
    }
}
