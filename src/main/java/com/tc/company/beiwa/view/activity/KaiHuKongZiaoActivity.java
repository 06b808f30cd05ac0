/*
 * Lets the user tick 控销 items in a two-column grid when opening an account. The items arrive in
 * the intent as resultBean, and a comma-separated ids extra pre-ticks the matching items. Tapping
 * an item toggles its ticked flag. The 确定 button returns result code 98 with the ticked ids and
 * names joined by commas, or code 98 with no data when nothing is ticked.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.PinPaiTypeBean;

import java.util.List;

/**
 * 开户时选择控销品种
 */
public class KaiHuKongZiaoActivity extends BaseActivity {

    @BindView(R.id.product_list_rc)
    RecyclerView productListRc;
    private PinPaiTypeBean.ResultBean resultBean;//数据源
    private BaseQuickAdapter<PinPaiTypeBean.ResultBean.ListBean, BaseViewHolder> adapter;
    /**
     * This is the same list object resultBean holds; ticked flags are set on its items directly,
     * and both the adapter and the confirm handler read them from here.
     */
    private List<PinPaiTypeBean.ResultBean.ListBean> list;

    @Override
    protected void createView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        productListRc.setLayoutManager(manager);
        resultBean = (PinPaiTypeBean.ResultBean) getIntent().getSerializableExtra("resultBean");
        // Without a list the screen shows an error view and list stays null, which the confirm
        // handler checks for.
        if (resultBean == null || resultBean.getList() == null) {
            showErrorView("暂无数据");
            return;
        }
        list = resultBean.getList();

        String ids = getIntent().getStringExtra("ids");//已经选择的控销id

        if (!TextUtils.isEmpty(ids)) {
            String[] split = ids.split(",");
            if (split != null && split.length > 0) {
                // Example: ids "3,7" with items of id 3, 5 and 7 ticks the first and third. Ids
                // are compared as strings; an id with no match is ignored, and a repeated id just
                // ticks the same item again.
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];

                    for (int x = 0; x < list.size(); x++) {
                        if (s.equals(list.get(x).getId() + "")) {
                            list.get(x).setSeras(true);
                        }
                    }
                }
            }
        }

        adapter = new BaseQuickAdapter<PinPaiTypeBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_kongxiaoxuanze, list) {

            @Override
            protected void convert(BaseViewHolder helper, PinPaiTypeBean.ResultBean.ListBean item) {
                helper.setText(R.id.item_kxname, item.getName());
                // sy_dh2 marks a ticked item and sy_dh1 an unticked one.
                helper.setImageResource(R.id.item_kxdh, item.isSeras()
                        ? R.mipmap.sy_dh2
                        : R.mipmap.sy_dh1);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, because the adapter shows that same list.
                list.get(position).setSeras(!list.get(position).isSeras());
                // Refreshes every row so the toggled icon is redrawn.
                KaiHuKongZiaoActivity.this.adapter.notifyDataSetChanged();
            }
        });
        productListRc.setAdapter(adapter);
    }

    @Override
    protected void createDate() {
        super.createDate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kiahukongxiao;
    }


    @Override
    protected String getRightText() {
        return "确定";
    }

    @Override
    protected void getRightTextOnClick() {
        super.getRightTextOnClick();
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer stringNams = new StringBuffer();
        // Joins ticked ids and names with commas, in list order; a screen opened without a list
        // has nothing ticked.
        if (list != null) for (PinPaiTypeBean.ResultBean.ListBean bean : list) {
            if (bean.isSeras()) {
                stringBuffer.append(bean.getId()).append(",");
                stringNams.append(bean.getName()).append(",");
            }
        }

        if (stringBuffer.toString().length() <= 0 || stringNams.toString().length() <= 0) {//说明没有任何控销被选择
            setResult(98);
            finish();
            return;
        }

        // Drops the trailing comma: ticked ids 3 and 7 build "3,7," and become "3,7"; names are
        // trimmed the same way.
        String s = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        String n = stringNams.toString().substring(0, stringNams.toString().length() - 1);
        // Reuses the launching intent, so the new ids extra overwrites the incoming one and any
        // other extras are sent back as well.
        Intent intent = getIntent();
        intent.putExtra("ids", s);
        intent.putExtra("names", n);
        setResult(98, intent);
        finish();
    }

    @Override
    public String getTitleText() {
        return "控销品种选择";
    }
}
