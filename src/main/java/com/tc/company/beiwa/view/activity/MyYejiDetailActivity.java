/*
 * Shows one summary row for a sales period, with its time, customers and price taken straight from
 * the launching Intent. It then loads the detail entries for that time from the server into a
 * ListView through MyYejiDetail1Adapter. createView fills in posttype, user id and admin id from
 * App.sp when the Intent leaves them empty, and passes them to postHttp. The request is sent only
 * when a token is stored; otherwise the login screen opens.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.Yeji2Bean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.adapter.MyYejiDetail1Adapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyYejiDetailActivity extends BaseActivity {


    @BindView(R.id.item_yeji_price)
    TextView itemYejiPrice;
    @BindView(R.id.yejidetail_lv)
    ListView yejidetailLv;
    @BindView(R.id.one_yiji_time)
    TextView oneYijiTime;
    @BindView(R.id.one_yeji_kehu)
    TextView oneYejiKehu;
    @BindView(R.id.one_ll)
    LinearLayout oneLl;
    @BindView(R.id.two)
    TextView two;
    private MyYejiDetail1Adapter adapter1;

    @Override
    protected void createView() {
        String adminid = getIntent().getStringExtra("adminid");
        String starttime = getIntent().getStringExtra("starttime");
        String endtime = getIntent().getStringExtra("endtime");
        String time = getIntent().getStringExtra("time");
        String price = getIntent().getStringExtra("price");
        String users = getIntent().getStringExtra("users");
        String posttype = getIntent().getStringExtra("posttype");
        String name = getIntent().getStringExtra("name");
        String user_id = getIntent().getStringExtra("user_id");
        // Each empty extra falls back to the stored value. posttype falls back to the stored
        // "type" key, which is then sent as the request's type.
        posttype = TextUtils.isEmpty(posttype) ? App.sp.getString("type", "") : posttype;
        user_id = TextUtils.isEmpty(user_id) ? App.sp.getString("user_id", "") : user_id;
        adminid = TextUtils.isEmpty(adminid) ? App.sp.getString("admin_id", "") : adminid;
        // With no name extra, the title text is left as it was.
        if (!TextUtils.isEmpty(name)) {
            getMyTitleView().getTv_title().setText(name);
        }
        // The summary header and its label are made visible before any data arrives. Because the
        // values are joined into strings, a missing users or time extra shows as "null".
        oneLl.setVisibility(View.VISIBLE);
        two.setVisibility(View.VISIBLE);
        two.setText("销售汇总详情");
        oneYejiKehu.setText("客户:" + users);
        oneYijiTime.setText("" + time);
        itemYejiPrice.setText(" " + price);
        postHttp(user_id, posttype, starttime, endtime, time, adminid);
    }

    /**
     * The request body carries type, user_id, zhiwu, admin_id and time. The time value is the
     * summary row's own time, which selects the details.
     */
    private void postHttp(final String user_id, final String posttype, String starttime, String endtime, String time, String adminid) {
        // No stored token means nothing is sent and the login screen is opened instead.
        if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
            dialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("type", posttype);
            map.put("user_id", user_id);
            // zhiwu always comes from stored preferences, never from the Intent.
            map.put("zhiwu", App.sp.getString("zhuwuid", ""));
            map.put("admin_id", adminid);
            map.put("time", time);

            postHttpMessage(Config.YEJIXIANGQING2, map, Yeji2Bean.class, false, new RequestCallBack<Yeji2Bean>() {
                @Override
                public void requestSuccess(Yeji2Bean data) {
                    dialog.dismiss();
                    // The list is filled only for status 1 with a non-null result. Otherwise it
                    // stays empty, though the dialog is still dismissed.
                    if (data.getStatus() == 1 && data.getResult() != null) {
                        L_e("下属排行请求成功", "" + data.getResult().toString());
                        List<Yeji2Bean.ResultBean> result = data.getResult();
                        // A new adapter is built on each success rather than updating an existing
                        // one.
                        adapter1 = new MyYejiDetail1Adapter(mActivity, result);
                        yejidetailLv.setAdapter(adapter1);
                    }
                }

                @Override
                public void requestError(int code, String msg) {
                }
            });
        } else {
            ToastUtils.showToast(getApplicationContext(),"请登录后在收藏");
            startActivity(new Intent(mContext, LoginKtActivity.class));

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myyejidetail;
    }

    @Override
    public String getTitleText() {
        return "我的业绩详情";
    }
}
