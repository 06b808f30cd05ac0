/*
 * Shows a user's performance list for an optional date range, fetched from the server and shown in
 * a ListView through MyYejiAdapter. createView takes the user id, display name, admin id, type and
 * posttype from the launching Intent, falls back to values stored in App.sp where an extra is
 * empty, and sends the first request with an empty range. The two date labels open pickers that
 * write starttime and endtime. The query button sends the request again only once both dates are
 * set, and each successful response replaces the adapter. A request needs a stored token; without
 * one the login screen is opened instead.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.YeJiBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.adapter.MyYejiAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyYejiActivity extends BaseActivity {


    @BindView(R.id.yeji_time1)
    TextView yejiTime1;
    @BindView(R.id.yeji_time2)
    TextView yejiTime2;
    @BindView(R.id.yeji_query)
    TextView yejiQuery;
    @BindView(R.id.yeji_lv)
    ListView yejiLv;
    private MyYejiAdapter adapter;
    /**
     * Both bounds start empty, so the first request from createView covers no range. Only the date
     * picker callbacks ever set them.
     */
    private String starttime = "";
    private String endtime = "";
    private String userid;
    private String name;
    private String posttype;
    /**
     * Passed only to the adapter. The request's own "type" parameter comes from App.sp, not from
     * this field.
     */
    private String type = "";
    private String admin_id;

    @Override
    protected void createView() {

        type = getIntent().getStringExtra("type");
        posttype = getIntent().getStringExtra("posttype");
        // A missing or empty "type" extra becomes "1" before the adapter sees it.
        if (TextUtils.isEmpty(type)) {
            type = "1";
        }
        userid = getIntent().getStringExtra("userid");
        // The stored user id is used when the caller names no user. It can still be empty if
        // nothing is stored, and the query button then does nothing.
        if (TextUtils.isEmpty(userid)) {
            userid = App.sp.getString("user_id", "");
        }

        name = getIntent().getStringExtra("name");

        if (!TextUtils.isEmpty(name)) {
            getMyTitleView().getTv_title().setText("" + name);
        } else {
            name = "我的业绩";
            getMyTitleView().getTv_title().setText("" + name);
        }
        admin_id = getIntent().getStringExtra("admin_id");
        if (TextUtils.isEmpty(admin_id)) {
            admin_id = App.sp.getString("admin_id", "");
        }
        // First load, with both range bounds still empty.
        postHttp(userid, name, admin_id);
    }

    private void postHttp(final String userid, final String name, final String adminid) {
        // An empty token means nothing is sent and the login screen is opened, so no dialog is
        // shown in that case.
        if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
            dialog.show();

            Map<String, String> map = new HashMap<>();

            // Only user_id and admin_id come from the arguments; type and zhiwu are read from
            // stored preferences on every call.
            map.put("type", App.sp.getString("type", ""));
            map.put("user_id", userid);
            map.put("zhiwu", App.sp.getString("zhuwuid", ""));
            map.put("admin_id", adminid);
            map.put("starttime", "" + (TextUtils.isEmpty(starttime) ? "" : starttime));
            map.put("endtime", "" + (TextUtils.isEmpty(endtime) ? "" : endtime));

            postHttpMessage(Config.YEJIXIANGQING, map, YeJiBean.class, false, new RequestCallBack<YeJiBean>() {
                @Override
                public void requestSuccess(YeJiBean data) {
                    dialog.dismiss();
                    // A status other than 1 or a null result leaves the previous adapter in place,
                    // but the dialog is dismissed first in both cases.
                    if (data.getStatus() == 1 && data.getResult() != null) {
                        L_e("下属排行请求成功", "" + data.getResult().toString());
                        List<YeJiBean.ResultBean> result = data.getResult();
                        adapter = new MyYejiAdapter(mActivity, result, type);
                        // The adapter receives the same range that was just sent, with empty
                        // strings for unset bounds.
                        adapter.setTime(TextUtils.isEmpty(starttime) ? "" : starttime, TextUtils.isEmpty(endtime) ? "" : endtime);
                        // Caller details are handed to the adapter only when the launching Intent
                        // supplied a posttype.
                        if (!TextUtils.isEmpty(posttype)) {
                            adapter.setpost(userid, posttype, name, adminid);
                        }
                        yejiLv.setAdapter(adapter);
                    }
                }

                @Override
                public void requestError(int code, String msg) {
                    showToast(msg);
                }
            });
        } else {
            ToastUtils.showToast(getApplicationContext(),"请登录后在收藏");
            startActivity(new Intent(mContext, LoginKtActivity.class));

        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_myyeji;
    }

    @Override
    public String getTitleText() {
        return "我的业绩详情";
    }


    @OnClick({R.id.yeji_time1, R.id.yeji_time2, R.id.yeji_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yeji_time1:
                // Both the label and the field take the same formatted text, and only when the
                // user confirms a date. Cancelling the picker keeps the old value.
                PublicStatics.getStringTime(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        yejiTime1.setText(PublicStatics.getTime(date));
                        starttime = PublicStatics.getTime(date);
                    }


                });
                break;
            case R.id.yeji_time2:
                PublicStatics.getStringTime(this, new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        yejiTime2.setText(PublicStatics.getTime(date));
                        endtime = PublicStatics.getTime(date);
                    }
                });
                break;
            case R.id.yeji_query:
                // Only the presence of both bounds is checked; the start date is not compared with
                // the end date.
                if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(name)) {

                    if (TextUtils.isEmpty(starttime)) {
                        showToast("请输入起始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(endtime)) {
                        showToast("请输入结束时间");
                        return;
                    }
                    postHttp(userid, name, admin_id);
                }
                break;
        }
    }
}
