/*
 * Shows the announcement articles held by App in a vertical list with divider lines between rows.
 * The list is read once in createView. When it is null or empty, no adapter is set and the
 * RecyclerView stays blank.
 */
package com.tc.company.beiwa.view.activity;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.HomeInfoEntity;
import com.tc.company.beiwa.view.adapter.AutoVerticalRollingRecycleAdapter;

import java.util.List;

///  首页公告列表
public class GongGaoListActivity extends BaseActivity {

    @BindView(R.id.layout_rv)
    RecyclerView layoutRv;
    private AutoVerticalRollingRecycleAdapter adapter;

    @Override
    protected void createView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutRv.setLayoutManager(manager);
        layoutRv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The articles come from App's shared state, not from the intent, so whatever App holds at
        // this moment is what gets shown.
        List<HomeInfoEntity.ResultBean.ArticleBean> list = App.getArticle();
        if (list != null && list.size() > 0) {
            adapter = new AutoVerticalRollingRecycleAdapter(mContext);
            adapter.setData(list);
            layoutRv.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }


    @Override
    public String getTitleText() {
        return "公告详情";
    }
}
