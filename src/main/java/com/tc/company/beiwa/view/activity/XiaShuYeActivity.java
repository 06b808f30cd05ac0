/*
 * When the screen is created, loads XiaShuBean data from Config.XIAOSHUPAIHANG. It fills three
 * summary text views and a count of entries whose month value is positive, and lists the entries
 * through MyYejiDetail2Adapter. Without a stored token it opens LoginKtActivity instead. On a
 * status other than 1, a null result or an empty list, the ListView is hidden and the error view
 * shows a message.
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
import com.tc.company.beiwa.net.bean.XiaShuBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.adapter.MyYejiDetail2Adapter;

import java.util.HashMap;
import java.util.List;

public class XiaShuYeActivity extends BaseActivity {

    @BindView(R.id.layout_error_view)
    LinearLayout layoutErrorView;
    @BindView(R.id.layout_error_text)
    TextView layoutErrorText;
    @BindView(R.id.yj_listview)
    ListView yjListview;
    private MyYejiDetail2Adapter adapter;
    private String starttime;
    private String endtime;
    @BindView(R.id.xsyj1)
    TextView xsyj1;
    @BindView(R.id.xsyj2)
    TextView xsyj2;
    @BindView(R.id.xsyj3)
    TextView xsyj3;
    @BindView(R.id.xiadannum)
    TextView xiadanNum;

    @Override

    protected void createView() {
        // The request runs directly from createView, so it happens once each time the activity is
        // created; this screen has no refresh.
        postHttp();
    }

    private void postHttp() {
        String token = App.sp.getString("token", "");
        // The token is used only as a login check; it is not added to the request parameters,
        // which are sent empty.
        if (!TextUtils.isEmpty(token)) {
            dialog.show();
            HashMap<String, String> params = new HashMap<>();
            postHttpMessage(Config.XIAOSHUPAIHANG, params, XiaShuBean.class, new RequestCallBack<XiaShuBean>() {
                @Override
                public void requestSuccess(XiaShuBean mInfo) {
                    dialog.dismiss();
                    if (mInfo.getStatus() == 1) {
                        if (null != mInfo.getResult()) {
                            L_e("下属排行请求成功", "" + mInfo.getResult().toString());
                            List<XiaShuBean.ResultBean> mData = mInfo.getResult();
                            // The summary fields are filled before the empty-list check, so they
                            // show even when the list is empty.
                            xsyj1.setText(" "+ mInfo.getAll_month());
                            xsyj2.setText(" "+ mInfo.getAll_today());
                            xsyj3.setText( ""+ mInfo.getAll_admin() );
                            if (mData.size() > 0) {
                                // Counts entries with a month value above zero; for example, month
                                // values 3, 0 and 5 give 2.
                                int xiadan = 0;
                                for (XiaShuBean.ResultBean bean : mData) {
                                    if(bean.getMonth()>0){
                                        xiadan ++ ;
                                    }
                                }
                                xiadanNum.setText("下单人数 "+xiadan);
                                yjListview.setVisibility(View.VISIBLE);
                                layoutErrorView.setVisibility(View.GONE);
                                // A new adapter is created on each successful load, with the
                                // result list and "2" as its third argument.
                                adapter = new MyYejiDetail2Adapter(mActivity, mData, "2");
                                yjListview.setAdapter(adapter);
                            } else {
                                // Empty list: the list is hidden and the error view shows the
                                // no-data text.
                                yjListview.setVisibility(View.GONE);
                                layoutErrorView.setVisibility(View.VISIBLE);
                                layoutErrorText.setText("暂无数据");
                            }
                        } else {
                            // A null result and a non-1 status show the same connection-failure
                            // text.
                            yjListview.setVisibility(View.GONE);
                            layoutErrorView.setVisibility(View.VISIBLE);
                            layoutErrorText.setText("连接失败");
                        }
                    } else {
                        yjListview.setVisibility(View.GONE);
                        layoutErrorView.setVisibility(View.VISIBLE);
                        layoutErrorText.setText("连接失败");
                    }
                }

                @Override
                public void requestError(int code, String msg) {

                }
            });
        } else {
            // With no token, the user sees a toast and the login screen opens; this activity stays
            // on the back stack below it.
            ToastUtils.showToast(getApplicationContext(), "请登录后在收藏");
            startActivity(new Intent(mContext, LoginKtActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiashuyeji;
    }

    @Override
    public String getTitleText() {
        return "下属业绩查询";
    }
}
