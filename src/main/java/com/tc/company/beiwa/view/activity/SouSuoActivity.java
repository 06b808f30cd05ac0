/*
 * Runs the product search screen: a keyword from the field, or a tapped history or hot tag, is
 * posted to Config.PROJECTLIST one page at a time, and the results fill a RecyclerView inside a
 * SmartRefreshLayout. Every entry point shares page, isRefresh and isHasMore. Each new search or
 * pull-to-refresh sets them to 1, true and true before calling getData. Load-more raises page and
 * clears isRefresh, and getData's callback then replaces or appends the adapter rows. A product
 * tap opens its detail page after login and customer checks, and a successful add from the cart
 * pop-up re-runs the search.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.AddShopingCat;
import com.tc.company.beiwa.net.bean.ProductDateBean;
import com.tc.company.beiwa.net.bean.ProductListEntity;
import com.tc.company.beiwa.net.bean.SouSuoHistory;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.PersonDao;
import com.tc.company.beiwa.utils.PersonSQLiteOpenHelper;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.activity.shopping.ShoppingDetailActivity;
import com.tc.company.beiwa.view.adapter.ProductListAdapter;
import com.tc.company.beiwa.view.adapter.SouSuoBiaoqianAdapter;
import com.tc.company.beiwa.widget.AddShoppingPopWin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SouSuoActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    RelativeLayout llBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.base_top_seek)
    TextView baseTopSeek;
    @BindView(R.id.seek_sv_customlv1)
    CustomListView seekSvCustomlv1;
    @BindView(R.id.seek_sv_customlv2)
    CustomListView seekSvCustomlv2;
    @BindView(R.id.seek_sv_linearlayout)
    LinearLayout seekSvLinearlayout;
    @BindView(R.id.my_list_view)
    RecyclerView myListView;
    @BindView(R.id.seek_sv_history)
    LinearLayout seekSvHistory;
    @BindView(R.id.no_text)
    TextView noText;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.seek_close)
    TextView seekClose;
    private PersonSQLiteOpenHelper helper;
    private ProductListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private SouSuoBiaoqianAdapter historydate;
    private SouSuoBiaoqianAdapter hotdate;
    /**
     * Keyword of the latest search. Every handler that reads it assigns it from the field first,
     * so no value carries over between handlers.
     */
    private String tempName = "";

    /**
     * 1-based page number sent with every search. Pull-to-refresh and a new search reset it to 1
     * and load-more increments it.
     */
    private int page = 1;

    /**
     * True when the pending reply should replace the list through setNewData. False for a
     * load-more, whose reply is appended with addData and whose failure steps page back by one.
     */
    boolean isRefresh = true;
    /**
     * Set false as soon as a response comes back empty. From then on, until a new search or a
     * refresh, load-more only shows a toast and closes the footer.
     */
    boolean isHasMore = true;

    @Override
    protected void createView() {
        // The helper must exist before initBiaoQian below reads the stored history through it.
        helper = PersonDao.getHelper(mContext);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myListView.setLayoutManager(linearLayoutManager);
        adapter = new ProductListAdapter(R.layout.item_xl);
        adapter.setType("1");
        myListView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        myListView.setAdapter(adapter);
        initBiaoQian();
        // A tap needs a stored token, or it opens login. When the stored type is "1", it also
        // needs a chosen user_id, or it opens KeHuActivity. Only then does it open the detail
        // page, with goods_id passed as a string extra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                ToastUtils.showToast(this, "请登录");
                startActivity(new Intent(mContext, LoginKtActivity.class));
                return;
            }
            if (App.sp.getString("type", "").equals("1")) {
                if (TextUtils.isEmpty(App.sp.getString("user_id", ""))) {
                    ToastUtils.showToast(mContext, "请选择客户");
                    startActivity(new Intent(mContext, KeHuActivity.class));
                    return;
                }
            }
            startActivity(new Intent(mContext, ShoppingDetailActivity.class).putExtra("id", "" + this.adapter.getData().get(position).getGoods_id()));
        });
        // Only the child view R.id.gowuche reacts. The bean is read through
        // SouSuoActivity.this.adapter because the callback parameter has the same name as the
        // field.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter , View view , int position) {
                if (view.getId() == R.id.gowuche) {
                    ProductDateBean bean = SouSuoActivity.this.adapter.getData().get(position);
                    if (bean != null) {
                        showAddpop(bean);
                    }
                }
            }
        });
        // Refresh resets paging and re-reads the field text. The text is trimmed only, without the
        // punctuation stripping of the keyboard search. With an empty field no request is sent.
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isRefresh = true;
            isHasMore = true;
            tempName = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(tempName)) {
                getData(tempName);
            }
        });
        // Example: after page 1, page becomes 2 and isRefresh false, so the reply is appended. If
        // that request fails, getData's error path sets page back to 1.
        refresh.setOnLoadmoreListener(refreshLayout -> {
            if (isHasMore) {
                page++;
                isRefresh = false;
                tempName = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(tempName)) {
                    getData(tempName);
                }
            } else {
                ToastUtils.showToast(getApplicationContext(), "没有更多数据了");
                refresh.finishLoadmore();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v , int actionId , KeyEvent event) {
                // Returning true consumes the search action. This path hides the keyboard and
                // searches the cleaned text when any is left.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trims the text, then deletes every character listed in the bracketed class,
                    // which includes ASCII and full-width punctuation; "片刻松！" becomes "片刻松".
                    // Unlike the search button and hot tags, this path does not write the keyword
                    // to history.
                    tempName = etSearch.getText().toString().trim().replaceAll("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]", "");
                    if (!tempName.isEmpty()) {
                        page = 1;
                        isRefresh = true;
                        isHasMore = true;
                        getData(tempName);
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // An OnKeyListener runs before the EditText handles the key, so the text here is the text
        // before this key. Empty cleaned text shows seekSvLinearlayout and hides seekSvHistory,
        // and non-empty text does the reverse. Returning false lets the EditText still process the
        // key.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v , int keyCode , KeyEvent event) {
                tempName = etSearch.getText().toString().trim().replaceAll("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]", "");
                if (tempName.length() < 1) {
                    seekSvHistory.setVisibility(View.GONE);
                    seekSvLinearlayout.setVisibility(View.VISIBLE);
                    noText.setVisibility(View.GONE);
                } else {
                    seekSvHistory.setVisibility(View.VISIBLE);
                    seekSvLinearlayout.setVisibility(View.GONE);
                    noText.setVisibility(View.GONE);
                }
                // The keyboard is hidden whenever the cleaned text is empty; otherwise it is
                // hidden only on a backslash key-down.
                if (!tempName.isEmpty()) {
                    if (keyCode == KeyEvent.KEYCODE_BACKSLASH && event.getAction() == KeyEvent.ACTION_DOWN) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } else {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    /**
     * Created on the first cart tap and reused afterwards. Each showAddpop call rebinds it to the
     * tapped product through setDate.
     */
    protected AddShoppingPopWin popWin;

    private void showAddpop(ProductDateBean bean) {
        if (popWin == null) {
            popWin = new AddShoppingPopWin(this);
            popWin.setFocusable(true);
            popWin.setBackgroundDrawable(new BitmapDrawable());
            popWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // onstart shows the progress dialog, and error dismisses it at once. success sets
        // Config.REFRESHSHOOPINGFRAGMENT, treats the message as success only when statusId is 1,
        // and auto-refreshes unless a refresh is running. That refresh re-runs the search for the
        // field text.
        popWin.setDate(bean, new AddShopingCat() {
            @Override
            public void onstart() {
                dialog.show();
            }

            @Override
            public void success(int statusId , String message) {
                Config.REFRESHSHOOPINGFRAGMENT = 1;
                showDialogText(1 == statusId, message);
                if (!SouSuoActivity.this.refresh.isRefreshing()) {
                    SouSuoActivity.this.refresh.autoRefresh();
                }
            }

            @Override
            public void error(String exception) {
                SouSuoActivity.this.dialog.dismissImmediately();
            }
        });
        popWin.showAtLocation(getHome() , Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL , 0 , 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 当此Activity退出的时候隐藏所有的输入法软键盘
        hideInput();
    }

    /**
     * peekDecorView gives null while the window has no decor view, and then the hide call is
     * skipped.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken() , 0);
        }
    }

    /**
     * 搜索
     */
    private void getData(String keyword) {
        // The body holds the keyword, an empty category and page as a string. With a token it adds
        // account fields, where body key zhiwu is read from preference zhuwuid and loginid from
        // login_id.
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("category", "");
        map.put("page", page + "");
        if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
            map.put("type", App.sp.getString("type", ""));
            map.put("user_id", App.sp.getString("user_id", ""));
            map.put("zhiwu", App.sp.getString("zhuwuid", ""));
            map.put("loginid", App.sp.getString("login_id", ""));
            map.put("admin_id", App.sp.getString("admin_id", ""));
        }
        postHttpMessage(Config.PROJECTLIST, map, ProductListEntity.class, new RequestCallBack<ProductListEntity>() {
            @Override
            public void requestSuccess(ProductListEntity entity) {
                // An empty result clears isHasMore, so the next load-more only shows a toast. On a
                // new search the empty list replaces the old rows and the empty view appears. On
                // load-more nothing is added: if page 3 is empty after pages 1 and 2, the first
                // two pages stay.
                if (entity.getResult() == null || entity.getResult().size() == 0) {
                    showToast("未找到数据");
                    isHasMore = false;
                }
                List<ProductDateBean> result = entity.getResult();
                if (isRefresh) {
                    adapter.setNewData(result);
                } else {
                    adapter.addData(result);
                }
                // The empty view is set only when the adapter ends with no rows; otherwise
                // seekSvHistory is shown and seekSvLinearlayout hidden.
                if (adapter.getData().size() == 0) {
                    View emptyview = View.inflate(mContext, R.layout.item_empty, null);
                    TextView tv = emptyview.findViewById(R.id.tv);
                    tv.setText("暂无商品");
                    adapter.setEmptyView(emptyview);
                } else {
                    seekSvLinearlayout.setVisibility(View.GONE);
                    seekSvHistory.setVisibility(View.VISIBLE);
                }
                // Both indicators are closed on every reply, whichever gesture started the
                // request.
                refresh.finishLoadmore();
                refresh.finishRefresh();
            }

            @Override
            public void requestError(int code , String errorMsg) {
                // A failed load-more page is asked for again next time.
                if (!isRefresh) {
                    page--;
                }
                refresh.finishLoadmore();
                refresh.finishRefresh();
            }
        });
    }

    /**
     * Builds both tag lists. History comes from PersonDao.readHistory with "danke", "danke" and is
     * shown in the reverse of the returned order, and the hot list is four fixed names. The
     * listeners capture these local lists, so each call (from createView, or after clearing)
     * builds fresh lists and adapters.
     */
    private void initBiaoQian() {
        List<SouSuoHistory> dateZhixing = PersonDao.readHistory(helper, "danke", "danke");
        Collections.reverse(dateZhixing);
        L_e("sousuodb", dateZhixing.toString());
        historydate = new SouSuoBiaoqianAdapter(mActivity, dateZhixing);
        seekSvCustomlv1.setDividerHeight(30);
        seekSvCustomlv1.setDividerWidth(20);
        seekSvCustomlv1.setAdapter(historydate);
        seekSvCustomlv1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent , View view , int position , long id) {
                // Guards against a position past the captured list, and ignores a tag with an
                // empty name.
                if (dateZhixing.size() > position) {
                    String imageName = dateZhixing.get(position).getName();
                    if (!TextUtils.isEmpty(imageName)) {
                        etSearch.setText(imageName);
                        page = 1;
                        isRefresh = true;
                        isHasMore = true;
                        getData(imageName);
                        seekSvLinearlayout.setVisibility(View.GONE);
                        seekSvHistory.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        List<SouSuoHistory> hotlist = new ArrayList<>();
        hotlist.add(new SouSuoHistory("danke", "", "小儿清解冲剂"));
        hotlist.add(new SouSuoHistory("danke", "", "复方丹参片"));
        hotlist.add(new SouSuoHistory("danke", "", "葡萄糖酸钙"));
        hotlist.add(new SouSuoHistory("danke", "", "片刻松"));
        hotdate = new SouSuoBiaoqianAdapter(mActivity, hotlist);
        seekSvCustomlv2.setDividerHeight(30);
        seekSvCustomlv2.setDividerWidth(20);
        seekSvCustomlv2.setAdapter(hotdate);
        seekSvCustomlv2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent , View view , int position , long id) {
                if (hotlist.size() > position) {
                    String imageName = hotlist.get(position).getName();
                    if (!TextUtils.isEmpty(imageName)) {
                        etSearch.setText(imageName);
                        page = 1;
                        isRefresh = true;
                        isHasMore = true;
                        getData(imageName);
                        // The keyword is stored, but the history list on screen is not re-read
                        // until initBiaoQian runs again. History taps do not store their keyword
                        // again.
                        PersonDao.insertHistory(mContext, imageName, "danke", "danke");
                        seekSvLinearlayout.setVisibility(View.GONE);
                        seekSvHistory.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The search button uses the trimmed text without punctuation stripping and writes it to
     * history. noText does nothing. seek_close clears stored history and rebuilds the tag lists so
     * the emptied history shows.
     */
    @OnClick({R.id.ll_back, R.id.base_top_seek, R.id.no_text, R.id.seek_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.base_top_seek:
                tempName = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(tempName)) {
                    page = 1; isRefresh = true; isHasMore = true;
                    getData(tempName);
                    PersonDao.insertHistory(mContext, tempName, "danke", "danke");
                }
                break;
            case R.id.no_text:
                break;
            case R.id.seek_close:
                PersonDao.clearDateBase();
                initBiaoQian();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sousuo;
    }
}
