/*
 * The list reloads on every onResume, so it is fresh on first show and after coming back from the
 * add or edit screen. Each delete or set-default reply also reloads it. The row buttons act on the
 * item at the tapped position in the adapter's current data. Child views with any other id are
 * ignored.
 */
package com.tc.company.beiwa.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.base.BaseBean;
import com.tc.company.beiwa.net.bean.DiZhiListBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.view.adapter.listener.DiZhiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Address book: lists the receiving addresses, adds (title button) and edits them in
 * AddShouHuoActivity, deletes them and sets the default. Started with extra type "order" a tapped
 * address is returned with result code 12 (name, dizhi, dianhua, xiangxidizhi, provinceId, cityId,
 * areaId).
 */
public class DiZhiListActivity extends BaseActivity {

    /**
     * One adapter serves the activity's whole life, and loadList replaces its data instead of
     * making a new adapter.
     */
    private final DiZhiAdapter adapter = new DiZhiAdapter(R.layout.item_dizhi);

    @Override
    protected void createView() {
        RecyclerView list = findViewById(R.id.dizhi_rc);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // position indexes adapter.getData(), which every loadList reply replaces.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            DiZhiListBean.ResultBean item = adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.dz_bianji:
                    // Edit passes only re_id. When the user comes back, onResume reloads the list.
                    startActivity(new Intent(this, AddShouHuoActivity.class).putExtra("re_id", item.getRe_id()));
                    break;
                case R.id.dz_del:
                    // Delete asks first. Cancelling does nothing, and confirming posts DELDIZHI
                    // with the row's re_id.
                    new AlertDialog.Builder(this)
                            .setTitle("确定删除该地址吗?")
                            .setPositiveButton("确定", (d, i) -> postReId(Config.DELDIZHI, item.getRe_id()))
                            .setNegativeButton("取消", null)
                            .show();
                    break;
                case R.id.dz_moren:
                    // Setting the default posts at once, with no confirmation.
                    postReId(Config.DODEFTUREDIZHI, item.getRe_id());
                    break;
            }
        });
        // Row taps are wired only in order mode. In any other mode only the three row buttons
        // respond.
        if ("order".equals(getIntent().getStringExtra("type"))) {
            adapter.setOnItemClickListener((a, view, position) -> {
                DiZhiListBean.ResultBean item = adapter.getData().get(position);
                // Province, city and county are cast to int, so the caller must read them as int
                // extras.
                setResult(12, new Intent()
                        .putExtra("name", item.getRe_name())
                        .putExtra("dizhi", item.getPccaddress())
                        .putExtra("dianhua", item.getRe_phone())
                        .putExtra("xiangxidizhi", item.getAddress())
                        .putExtra("provinceId", (int) item.getProvince())
                        .putExtra("cityId", (int) item.getCity())
                        .putExtra("areaId", (int) item.getCounty()));
                finish();
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows creation, so loading here also covers the first show.
        loadList();
    }

    private void loadList() {
        Map<String, String> map = new HashMap<>();
        // The account fields come from App.sp, and each one is sent as an empty string when it is
        // not stored.
        map.put("type", App.sp.getString("type", ""));
        map.put("admin_id", App.sp.getString("admin_id", ""));
        map.put("user_id", App.sp.getString("user_id", ""));
        postHttpMessage(Config.DIZHILIST, map, DiZhiListBean.class, new RequestCallBack<DiZhiListBean>() {
            @Override
            public void requestSuccess(DiZhiListBean bean) {
                // A status other than 1, or a null result, is treated as an empty list, so rows
                // from an earlier load are cleared.
                List<DiZhiListBean.ResultBean> result = bean.getStatus() == 1 && bean.getResult() != null ? bean.getResult() : new ArrayList<>();
                adapter.setNewData(result);
                // The empty view is looked up on each reply and shown only when there are no
                // addresses.
                findViewById(R.id.dizhi_empty).setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void requestError(int code, String msg) {
                // On failure the message is shown and the old rows stay.
                showToast(msg);
            }
        });
    }

    /** Delete or make default the address re_id, then reload. */
    private void postReId(String url, String reId) {
        Map<String, String> map = new HashMap<>();
        map.put("re_id", reId);
        postHttpMessage(url, map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean bean) {
                // The server's message is shown whatever the status, and the list is reloaded
                // either way.
                showToast(bean.getMsg());
                loadList();
            }

            @Override
            public void requestError(int code, String msg) {
                // A failed request shows the message and does not reload.
                showToast(msg);
            }
        });
    }

    @Override
    public String getTitleText() {
        return "收货地址";
    }

    @Override
    protected String getRightText() {
        return "新增";
    }

    @Override
    protected void getRightTextOnClick() {
        // The title button opens the add screen with no re_id, and the reload on return shows the
        // new address.
        startActivity(new Intent(this, AddShouHuoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dizhilist;
    }
}
