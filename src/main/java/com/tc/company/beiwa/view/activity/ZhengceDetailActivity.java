/*
 * Shows a list of ActiveBean items passed in by the starting activity, under the "ARRAYLIST" key
 * of a Bundle stored as the "BUNDLE" extra, in a vertical RecyclerView through
 * ZengCeDetailAdapter.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.ActiveBean;
import com.tc.company.beiwa.view.adapter.ZengCeDetailAdapter;

import java.util.ArrayList;
import java.util.Map;

public class ZhengceDetailActivity extends BaseActivity {


    @BindView(R.id.zc_recycler)
    RecyclerView zcRecycler;

    private ZengCeDetailAdapter adapter;

    @Override
    protected void createView() {
        Intent intent = getIntent();
        // Without the "BUNDLE" extra, the RecyclerView gets no layout manager and no adapter.
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        if (bundle != null) {
            // The cast is unchecked. A null or empty list leaves the adapter with no data.
            ArrayList<ActiveBean> mlist = (ArrayList<ActiveBean>) bundle.getSerializable("ARRAYLIST");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            zcRecycler.setLayoutManager(mLayoutManager);
            adapter = new ZengCeDetailAdapter(R.layout.item_zengcedetail);
            zcRecycler.setAdapter(adapter);

            if (mlist != null && mlist.size() > 0) {
                adapter.setNewData(mlist);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhengcedetail;
    }

    @Override
    public String getTitleText() {
        return "政策详情";
    }
}
