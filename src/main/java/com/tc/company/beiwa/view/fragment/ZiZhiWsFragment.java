/*
 * A form screen that gathers a client's profile and posts it to the server. The text fields are
 * edited through one shared popup, whose submit button writes into the field whose id was passed
 * to showPop. The client type is picked from a list that is fetched, cached and shown in a dialog.
 * Two address rows share a three-level region picker, and isCangKuAddress decides which id triple
 * a pick fills. Region data is requested in initData, and a tap made before it arrives sets
 * isSelect so that the fetch callback opens the picker. Commit sends every current value; a status
 * of 1 closes the activity, and any other status shows the server message.
 */
package com.tc.company.beiwa.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseFragment;
import com.tc.company.beiwa.net.bean.AreaEntity;
import com.tc.company.beiwa.net.bean.ClientTypeEntity;
import com.tc.company.beiwa.net.bean.ZiLiaoWanShanEntity;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.view.adapter.ClientTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZiZhiWsFragment extends BaseFragment {
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.keuleixing_tv)
    TextView keuleixing_tv;
    @BindView(R.id.kehufenlei)
    FrameLayout kehufenlei;
    @BindView(R.id.representative)
    TextView representative;
    @BindView(R.id.zhucedizhi_tv)
    TextView zhucedizhi_tv;
    @BindView(R.id.zhucesizhi)
    FrameLayout zhucesizhi;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.shouhuoman)
    TextView shouhuoman;
    @BindView(R.id.shoutel)
    TextView shoutel;
    @BindView(R.id.cangkudizhi_tv)
    TextView cangkudizhi_tv;
    @BindView(R.id.cangkudizhi)
    FrameLayout cangkudizhi;
    @BindView(R.id.address1)
    TextView address1;
    @BindView(R.id.commit)
    Button commit;
    /**
     * Ids from the picks on the registered-address row. They stay 0 until a pick is made and are
     * then posted as "0".
     */
    int areaId;
    int cityId;
    int provinceId;
    /**
     * Ids from the picks on the cangkudizhi row, written only while isCangKuAddress is true.
     */
    int careaId;
    int ccityId;
    int cprovinceId;
    /**
     * A non-null value means the region request has succeeded. The row click handlers use it to
     * choose between opening the picker and fetching again.
     */
    AreaEntity areadata;
    /**
     * Cached level list, so later taps on the client-type row reopen the dialog without a request.
     */
    ClientTypeEntity clientData;
    ClientTypeAdapter clientAdapter;
    /**
     * Three lists aligned by index: entry i of options2Items holds the cities of province i, and
     * options3Items[i][c] holds the areas of city c in province i. The picker reads them in this
     * shape.
     */
    private List<AreaEntity.ResultBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AreaEntity.ResultBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaEntity.ResultBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    Dialog mclientDialog;
    View clientTtpeView;
    Button clientbtnCancel;
    Button clientbtnSubmit;
    RecyclerView client_type;
    Unbinder unbinder;
    @Override
    public int getContentView() {
        return R.layout.fragment_zi_zhi_ws;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by super, so the @BindView fields are usable only
        // after this line and until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field to null, so no handler may touch those views after
        // this.
        unbinder.unbind();
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the region data ahead of time, so a later tap on an address row can open the
        // picker at once.
        getLocationInfo();
        zhucesizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Set before the picker opens, so the selection callback writes the registered-address
            // ids rather than the cangkudizhi ones.
            isCangKuAddress = false;
                if (areadata != null) {
                    showPickerView();
                } else {
                    // Marks a pending tap, so the fetch callback opens the picker once the data
                    // arrives.
                    isSelect = true;
                    getLocationInfo();
                }

            }
        });
        kehufenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clientData != null) {
                    showClientTypeInfo(clientData);
                } else {
                    getClientType();
                }
            }
        });
        cangkudizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCangKuAddress = true;
                if (areadata != null) {
                    showPickerView();
                } else {
                    isSelect = true;
                    getLocationInfo();
                }
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text of each field at the moment of the click. If no type was chosen,
                // level_id is still -1 and is sent as "-1".
                saveClientInfo(nickname.getText().toString(), level_id, representative.getText().toString(), provinceId, cityId, areaId,
                        address.getText().toString(), cprovinceId, ccityId, careaId, address1.getText().toString(), shouhuoman.getText().toString(),
                        shoutel.getText().toString());
            }
        });
        nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(R.id.nickname);
            }
        });
        representative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(R.id.representative);
            }
        });
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(R.id.address);
            }
        });
        shouhuoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(R.id.shouhuoman);
            }
        });
        shoutel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(R.id.shoutel);
            }
        });
        address1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(R.id.address1);
            }
        });
    }

    //保存基本信息
    private void saveClientInfo(String nickname, int level_id, String representative,
                                int provinceId, int cityId,
                                int areaId, String address,
                                int cprovinceId, int ccityId, int careaId,
                                String address1, String shouhuoman, String shoutel) {
        // Every value goes as a string; ints are turned into text by concatenation, for example a
        // cityId of 0 becomes "0".
        Map<String, String> postParams = new HashMap<>();
        postParams.put("nickname", nickname);
        postParams.put("level_id", level_id + "");
        postParams.put("representative", representative);
        postParams.put("provinceId", provinceId + "");
        postParams.put("cityId", cityId + "");
        postParams.put("areaId", areaId + "");
        postParams.put("address", address);
        postParams.put("cprovinceId", cprovinceId + "");
        postParams.put("ccityId", ccityId + "");
        postParams.put("careaId", careaId + "");
        postParams.put("address1", address1);
        postParams.put("shouhuoman", shouhuoman);
        postParams.put("shoutel", shoutel);
        postHttpMessage(Config.HOST + "index.php?m=Api&c=user&a=updateUserInfo", postParams, ZiLiaoWanShanEntity.class, new RequestCallBack<ZiLiaoWanShanEntity>() {
            @Override
            public void requestSuccess(ZiLiaoWanShanEntity bean) {
                // Status 1 ends the host activity. Any other status leaves the form open and shows
                // the server's msg.
                if (bean.getStatus() == 1) {
                    getActivity().finish();
                } else
                    showToast(bean.getMsg());
            }

            @Override
            public void requestError(int code, String error) {

            }
        });
    }

    /**
     * 获取客户类型
     */
    private void getClientType() {
        getHttpMessage(Config.HOST + "index.php?m=Api&c=user&a=get_level", ClientTypeEntity.class, new RequestCallBack<ClientTypeEntity>() {
            @Override
            public void requestSuccess(ClientTypeEntity bean) {
                // Caches the list before showing it, so the next tap takes the cached branch.
                clientData = bean;
                showClientTypeInfo(bean);
            }

            @Override
            public void requestError(int code, String error) {

            }
        });
    }

    /**
     * 显示客户类型
     */
    private void showClientTypeInfo(ClientTypeEntity bean) {
        // The dialog layout is inflated once and reused by later calls.
        if (clientTtpeView == null) {
            clientTtpeView = LayoutInflater.from(getActivity()).inflate(R.layout.client_type_options, null);
            clientbtnCancel = clientTtpeView.findViewById(R.id.btnCancel);
            clientbtnSubmit = clientTtpeView.findViewById(R.id.btnSubmit);
            client_type = clientTtpeView.findViewById(R.id.client_type);
        }
        // A fresh one-column grid layout manager and a fresh adapter are set on every call, so the
        // dialog always shows the list that was passed in.
        client_type.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        clientAdapter = new ClientTypeAdapter(R.layout.item_client, bean.getReturnX());
        client_type.setAdapter(clientAdapter);
        // Created once around the reused layout, then only shown again.
        if (mclientDialog == null) {
            mclientDialog = new Dialog(getActivity(), R.style.custom_dialog2);
            mclientDialog.setCancelable(true);
            mclientDialog.setContentView(clientTtpeView);
        }
        // Set again on each call because the adapter is new. A tap writes the level name to
        // keuleixing_tv and its id to level_id, then closes the dialog.
        clientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                keuleixing_tv.setText(clientAdapter.getData().get(position).getLevel_name());
                level_id = clientAdapter.getData().get(position).getLevel_id();
                mclientDialog.dismiss();
            }
        });
        Window window = mclientDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_scale_anim); //添加动画
            window.setGravity(Gravity.CENTER);
        }
        mclientDialog.show();
    }

    /**
     * 获取地址列表
     */
    private void getLocationInfo() {
        // The request carries the token stored in App.sp as a query parameter.
        getHttpMessage(Config.HOST + "index.php?m=Api&c=index&a=get_region&token=" + App.sp.getString("token", ""), AreaEntity.class, new RequestCallBack<AreaEntity>() {
            @Override
            public void requestSuccess(AreaEntity bean) {
                areadata = bean;
                // Builds the aligned picker lists from the result. For example, a province with
                // two cities, where the first has three areas and the second a null area list,
                // adds [c0, c1] to options2Items and [[a0, a1, a2], []] to options3Items.
                options1Items = areadata.getResult();
                for (int i = 0; i < options1Items.size(); i++) {
                    ArrayList<AreaEntity.ResultBean.CityBean> cityList = new ArrayList<>();
                    ArrayList<ArrayList<AreaEntity.ResultBean.CityBean.AreaBean>> province_AreaList = new ArrayList<>();
                    // A province with no city list gets empty city and area lists, so the three lists
                    // stay aligned by index.
                    if (options1Items.get(i).getCity() == null) {
                        options2Items.add(cityList);
                        options3Items.add(province_AreaList);
                        continue;
                    }
                    for (int c = 0; c < options1Items.get(i).getCity().size(); c++) {
                        cityList.add(options1Items.get(i).getCity().get(c));
                        ArrayList<AreaEntity.ResultBean.CityBean.AreaBean> city_AreaList = new ArrayList<>();
                        // A null or empty area list still adds an empty inner list, so city index
                        // c keeps lining up with options3Items[i][c].
                        if (options1Items.get(i).getCity().get(c).getArea() != null
                                && options1Items.get(i).getCity().get(c).getArea().size() != 0) {
                            city_AreaList.addAll(options1Items.get(i).getCity().get(c).getArea());
                        }
                        province_AreaList.add(city_AreaList);
                    }
                    options2Items.add(cityList);
                    options3Items.add(province_AreaList);
                }
                // Opens the picker only when a tap was waiting, then clears the flag so a later
                // successful fetch does not open it on its own.
                if (isSelect) {
                    showPickerView();
                    isSelect = false;
                }
            }

            @Override
            public void requestError(int code, String error) {

            }
        });
    }

    /**
     * 弹出选择地址框
     */
    private void showPickerView() {
        // A new picker is built on each call and reads the current contents of the three lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An index larger than its list size stops the selection and shows a toast.
                if (options1 > options1Items.size() || options2 > options2Items.size()
                        || options3 > options3Items.size()) {
                    showToast("指定日期参数错误，请重新选择");
                    return;
                }
                // The label joins the province, city and area names, adding each one only when
                // that level has entries. For example, a province with no cities yields just the
                // province name.
                String tx = "";
                if (options1Items.size() > 0) {
                    tx = options1Items.get(options1).getPickerViewText();
                }
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    tx += options2Items.get(options1).get(options2).getPickerViewText();
                }
                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                    tx += options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                }
                // The flag set by the tapped row decides which id triple is written. The other
                // triple keeps its earlier values. A missing city or area is written as 0.
                (isCangKuAddress ? cangkudizhi_tv : zhucedizhi_tv).setText(tx);
                List<AreaEntity.ResultBean.CityBean> cities = options2Items.get(options1);
                // When the province has no cities, options3Items is not indexed and the area list
                // is taken as empty, so both city and area ids become 0.
                List<AreaEntity.ResultBean.CityBean.AreaBean> areas = cities.isEmpty() ? new ArrayList<>() : options3Items.get(options1).get(options2);
                if (!isCangKuAddress) {
                    provinceId = options1Items.get(options1).getId();
                    cityId = cities.isEmpty() ? 0 : cities.get(options2).getId();
                    areaId = areas.isEmpty() ? 0 : areas.get(options3).getId();
                } else {
                    cprovinceId = options1Items.get(options1).getId();
                    ccityId = cities.isEmpty() ? 0 : cities.get(options2).getId();
                    careaId = areas.isEmpty() ? 0 : areas.get(options3).getId();
                }
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // The picker relies on the three lists keeping the same index alignment.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * isSelect marks a region fetch that should open the picker; isCangKuAddress picks which
     * address triple a selection fills; level_id stays -1 until a client type is chosen.
     */
    boolean isSelect = false;
    boolean isCangKuAddress = false;
    PopupWindow mPopupWindow;
    View popView;
    Button popcancle;
    Button popcommit;
    EditText pop_et;
    int level_id = -1;

    private void showPop(final int id) {
        // The popup view and its controls are inflated once. Each call wraps the same view in a
        // new PopupWindow, and pop_et keeps whatever text it last held.
        if (popView == null) {
            popView = View.inflate(getActivity(), R.layout.pop_work_flow, null);
            popcancle = popView.findViewById(R.id.btnCancel);
            popcommit = popView.findViewById(R.id.btnSubmit);
            pop_et = popView.findViewById(R.id.et_pop);
        }
        mPopupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);

        // The window is made focusable so the EditText can take keyboard input. ADJUST_RESIZE
        // resizes the window when the soft keyboard shows.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        // Both listeners are assigned again on every call, so the submit handler uses the id from
        // the latest showPop call.
        popcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    // Cleared after dismissing, so the isShowing check is reached only while a
                    // window is live.
                    mPopupWindow = null;

                }
            }
        });
        popcommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the popup open and shows a toast, so no field is blanked.
                if (TextUtils.isEmpty(pop_et.getText())) {
                    showToast("你没有输入任何内容");
                    return;
                }
                // The captured id chooses which TextView gets the text. An id outside these six
                // changes no field, but the popup still closes.
                switch (id) {
                    case R.id.nickname:
                        nickname.setText(pop_et.getText());
                        break;
                    case R.id.representative:
                        representative.setText(pop_et.getText());
                        break;
                    case R.id.address:
                        address.setText(pop_et.getText());
                        break;
                    case R.id.shouhuoman:
                        shouhuoman.setText(pop_et.getText());
                        break;
                    case R.id.shoutel:
                        shoutel.setText(pop_et.getText());
                        break;
                    case R.id.address1:
                        address1.setText(pop_et.getText());
                        break;
                }

                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
        });
    }

}
