/*
 * Loads up to three customer-service contacts for the stored user and fills three preset rows, one
 * per contact, with a name and phone number. Each filled row is made visible. The phone numbers
 * are kept in fields shared between the response callback and the click handler, and tapping a row
 * dials its number through PublicStatics.diallPhone. Unlike the other screens here, the request is
 * sent without checking for a stored token.
 */
package com.tc.company.beiwa.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.KeFuBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.PublicStatics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的客服
 */
public class My_KefuActivity extends BaseActivity {


    @BindView(R.id.kefu_t1)
    TextView kefuT1;
    @BindView(R.id.kefu_l1)
    LinearLayout kefuL1;
    @BindView(R.id.kefu_t2)
    TextView kefuT2;
    @BindView(R.id.kefu_l2)
    LinearLayout kefuL2;
    @BindView(R.id.kefu_t3)
    TextView kefuT3;
    @BindView(R.id.kefu_l3)
    LinearLayout kefuL3;
    @BindView(R.id.kefu_1name)
    TextView kefu1name;
    @BindView(R.id.kefu_2name)
    TextView kefu2name;
    @BindView(R.id.kefu_3name)
    TextView kefu3name;
    /**
     * These stay null until a response fills them, so a tap before then, or on a row with no
     * contact, dials nothing.
     */
    private String phone1;
    private String phone2;
    private String phone3;

    @Override
    protected void createView() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", App.sp.getString("user_id", ""));

        // This overload takes no extra boolean flag, unlike the calls on the performance screens.
        postHttpMessage(Config.KEFU, map, KeFuBean.class, new RequestCallBack<KeFuBean>() {
            @Override
            public void requestSuccess(KeFuBean data) {

                List<KeFuBean.ResultBean> result = data.getResult();
                // A null result leaves all three rows as the layout defines them.
                if (result != null) {

                    // Only indexes 0 to 2 map to rows, so extra contacts are ignored. For example,
                    // with two contacts rows 1 and 2 are filled and shown, row 3 is untouched, and
                    // phone3 stays null.
                    for (int i = 0; i < result.size(); i++) {
                        if (i == 0) {
                            kefu1name.setText("" + result.get(i).getName());
                            kefuT1.setText("" + result.get(i).getTel());
                            // The phone number is stored as the same text that is displayed, so
                            // the dialled number matches what the user sees.
                            phone1 = "" + result.get(i).getTel();
                            kefuL1.setVisibility(View.VISIBLE);
                        } else if (i == 1) {
                            kefu2name.setText("" + result.get(i).getName());
                            kefuT2.setText("" + result.get(i).getTel());
                            phone2 = "" + result.get(i).getTel();
                            kefuL2.setVisibility(View.VISIBLE);
                        } else if (i == 2) {
                            kefu3name.setText("" + result.get(i).getName());
                            kefuT3.setText("" + result.get(i).getTel());
                            phone3 = "" + result.get(i).getTel();
                            kefuL3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // On error no row is filled, so every phone field stays null and taps do nothing.
            @Override
            public void requestError(int code, String msg) {
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.kefu_activity;
    }

    @Override
    public String getTitleText() {
        return "客服";
    }

    @OnClick({R.id.kefu_l1, R.id.kefu_l2, R.id.kefu_l3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kefu_l1:
                // The empty check covers both the initial null and an empty number.
                if (!TextUtils.isEmpty(phone1)) {
                    PublicStatics.diallPhone(mActivity, phone1);
                }
                break;
            case R.id.kefu_l2:
                if (!TextUtils.isEmpty(phone2)) {
                    PublicStatics.diallPhone(mActivity, phone2);
                }
                break;
            case R.id.kefu_l3:
                if (!TextUtils.isEmpty(phone3)) {
                    PublicStatics.diallPhone(mActivity, phone3);
                }
                break;
        }
    }
}
