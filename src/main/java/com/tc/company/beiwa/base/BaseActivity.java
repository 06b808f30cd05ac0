/*
 * Base screen that every subclass builds on. onCreate loads a shared base layout, inflates the
 * subclass layout into its content frame, binds views, creates a progress HUD, and builds the
 * title bar if a title is set; it then calls createView and createDate, in that order. Subclasses
 * give the layout id and override the title hooks for text, images and clicks. Network helpers
 * send POSTs through OkGo with RxJava, adding stored session fields from App.sp, and send GETs and
 * uploads through OkHttpUtils. They parse the JSON body and hand a typed bean to a
 * RequestCallBack, unless the status is -2, which clears the session and restarts MainActivity.
 */
package com.tc.company.beiwa.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.net.net.RequestFileCallBack;
import com.tc.company.beiwa.net.observable.ObservableResponse;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.JsonUtil;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.utils.UiUtils;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.widget.MyTitleView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Always this activity; mContext below comes from Config.getmContext() instead and is what
     * toasts, intents and layout managers here use.
     */
    public Activity mActivity;
    public SVProgressHUD dialog;
    public Context mContext;
    @BindView(R.id.contentView)
    FrameLayout contentView;
    /**
     * A single Toast is kept and reused, so a quick second call replaces the text instead of
     * queueing another toast.
     */
    Toast toast;
    @BindView(R.id.base_viewstub)
    ViewStub base_viewstub;
    @BindView(R.id.base_errsub)
    ViewStub base_errsub;
    /**
     * Both stay null until showErrorView first inflates base_errsub.
     */
    LinearLayout errorView;
    TextView errorText;
    @BindView(R.id.title_view_bg)
    View titleview_bg;
    /**
     * Stays null unless getTitleText() was non-empty when initTitle ran in onCreate.
     */
    MyTitleView myTitleView;
    /**
     * initTitle reads this during onCreate, so a subclass must call setTitleText before
     * super.onCreate, or override getTitleText, for a title bar to appear.
     */
    private String titleText;
    /**
     * Recomputed from PublicStatics.isNetworkConnected on every onResume.
     */
    private boolean http_success = false;
    private boolean isNeedRequestUser = false;

    @BindView(R.id.home)
    ConstraintLayout home;
    @BindView(R.id.gl_v)
    Guideline guideline;

    /**
     * Runs after views are bound and the title bar is built, so bound fields and myTitleView can
     * be used here.
     */
    protected abstract void createView();
    public abstract int getLayoutId();


    /**
     * Optional hook that runs right after createView.
     */
    protected void createDate(){}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Android O 及以上的透明或浮动主题需要先修正屏幕方向
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && UiUtils.isTranslucentOrFloating(this)) {
            UiUtils.fixOrientation(this);
        }
        // The orientation fix has to happen before super.onCreate for translucent or floating
        // themes on Android O and later.
        super.onCreate(savedInstanceState);
        mContext = Config.getmContext();
        mActivity = this;
        setContentView(R.layout.base_layout);

        // Looked up by hand because ButterKnife.bind only runs after the subclass layout has been
        // inflated into this frame.
        contentView = findViewById(R.id.contentView);
        // Subclass views become children of contentView, so showErrorView and showContentView hide
        // and show the whole subclass UI at once.
        getLayoutInflater().inflate(getLayoutId(), contentView);
        // Bind comes after inflating, so fields from both the base layout and the subclass layout
        // resolve.
        ButterKnife.bind(this);
        dialog = new SVProgressHUD(this);
        initTitle();
        createView();
        createDate();
    }

    public MyTitleView getMyTitleView() {
        return myTitleView;
    }

    /**
     * On Android O and later with a translucent or floating theme, the requested orientation is
     * dropped silently.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //Android O 及以上的透明或浮动主题不设置屏幕方向
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && UiUtils.isTranslucentOrFloating(this)) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    protected String getRightText() {
        return "";
    }

    protected int getTitleRightImg() {
        return 0;
    }

    private void initTitle() {
        // A null or empty title skips the whole block: no stub inflate and no title bar.
        if (!TextUtils.isEmpty(getTitleText())) {
            myTitleView = (MyTitleView) base_viewstub.inflate();
            // Moves the guideline to 10% of the layout to make room for the title bar.
            guideline.setGuidelinePercent(0.1f);
            myTitleView.setVisibility(View.VISIBLE);
            titleview_bg.setVisibility(View.VISIBLE);
            myTitleView.getTv_title().setText(getTitleText());
            myTitleView.getTv_title().setVisibility(View.VISIBLE);
            myTitleView.getBack().setVisibility(View.VISIBLE);
            // A return value of 0 from these image hooks keeps the default image or leaves the
            // view hidden.
            if (getTitleLeftImg() != 0) {
                myTitleView.getBack().setImageResource(getTitleLeftImg());
            }
            // The right text view is shown and made clickable only when getRightText() is
            // non-empty.
            if (!TextUtils.isEmpty(getRightText())) {
                myTitleView.getTv_right_title().setVisibility(View.VISIBLE);
                myTitleView.getTv_right_title().setText(getRightText());
                myTitleView.getTv_right_title().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRightTextOnClick();
                    }
                });
            }

            myTitleView.getBack().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftImgOnclick();
                }
            });
            if (getTitleRightImg() != 0) {
                myTitleView.getTv_right_image().setImageResource(getTitleRightImg());
                myTitleView.getTv_right_image().setVisibility(View.VISIBLE);
                myTitleView.getTv_right_image().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rightImgOnClick();
                    }
                });
            }
        }

    }

    /**
     * Default back behaviour closes the screen; override to change it.
     */
    public void leftImgOnclick() {
        finish();
    }

    public int getTitleLeftImg() {
        return 0;
    }

    protected void getRightTextOnClick() {

    }

    protected void rightImgOnClick() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Forces fontScale to 1.0 on every call, so system font size does not scale the UI. For
     * example, a system scale of 1.3 is reset to 1.0 and pushed back through updateConfiguration.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();//固定字体缩放比例
        if (resources != null && resources.getConfiguration() != null
                && resources.getConfiguration().fontScale != 1.0f) {//非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    public boolean isHttp_success() {
        return http_success;
    }

    /**
     * Uses mContext, not the activity, as the toast context.
     */
    public void showToast(String content) {
        if (toast == null) {
            toast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
        }
        toast.setText(content);
        toast.show();
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Needs myTitleView, so it works only when a title was set before onCreate.
     */
    protected void setTitleRightImg(int id) {
        myTitleView.getTv_right_image().setImageResource(id);
    }

    protected void showErrorView(String error) {
        // The stub inflates only once; later calls reuse the views it made.
        if (errorView == null) {
            LinearLayout inflate = (LinearLayout) base_errsub.inflate();
            errorView = inflate.findViewById(R.id.error_view);
            errorText = inflate.findViewById(R.id.error_text);
        }
        // Hides the whole subclass content and shows the message in its place.
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorText.setText(error);
    }

    /**
     * Safe to call before any error was shown, because errorView is checked for null.
     */
    protected void showContentView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        contentView.setVisibility(View.VISIBLE);
    }

    public void killMySelf() {
        finish();
    }

    protected void newActivity(Class<?> className) {
        startActivity(new Intent(mContext, className));
    }

    protected void newActivity(Intent intent) {
        startActivity(intent);
    }

    protected void newActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * A null or empty info is replaced by a fixed placeholder message, so a log line is still
     * written.
     */
    protected void L_e(String tag, String info) {
        if (!TextUtils.isEmpty(info)) {
            Log.e(tag, info);
        } else {
            Log.e(tag, "数据为空，可能发生错误");
        }
    }

    protected void L_d(String tag, String info) {
        if (!TextUtils.isEmpty(info)) {
            Log.d(tag, info);
        } else {
            Log.d(tag, "数据为空，可能发生错误");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so isHttp_success reflects connectivity at the last onResume.
        http_success = PublicStatics.isNetworkConnected(mActivity);
    }

    /**
     * 显示成功或失败提示
     */
    protected void showDialogText(boolean type, String text) {
        dialog.dismissImmediately();
        if (type) {
            dialog.showSuccessWithStatus(text, SVProgressHUD.SVProgressHUDMaskType.Black);
        } else {
            dialog.showErrorWithStatus(text, SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    }

    /**
     * Same as the full overload with needToken set to true.
     */
    public <T> void postHttpMessage(String url, Map<String, String> map, final Class<T> tClass, final RequestCallBack<T> listener) {
        postHttpMessage(url, map, tClass, true, listener);
    }

    /**
     * The map must be non-null, because it is logged with toString before anything else. When a
     * token is stored and needToken is true, session fields read from App.sp are put into the
     * caller's own map.
     */
    public <T> void postHttpMessage(String url, Map<String, String> map, final Class<T> tClass, boolean needToken, final RequestCallBack<T> listener) {
        L_e("postmap____________", "url" + url + "传参" + map.toString());
        String token = App.sp.getString("token", "");
        if (!TextUtils.isEmpty(token) && needToken) {
            map.put("token", token);
            map.put("user_id", App.sp.getString("user_id", ""));
            map.put("zhiwu", App.sp.getString("zhuwuid", ""));
            map.put("type", App.sp.getString("type", ""));
            map.put("loginid", App.sp.getString("login_id", ""));
            map.put("admin_id", App.sp.getString("admin_id", ""));
        }

        // The request is tagged with the activity class name. It runs on the io scheduler and is
        // observed on the main thread, so callbacks can touch views.
        OkGo.<String>post(url)
                .params(map)
                .tag(getClass().getName())
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<String> response) {
                        L_e("返回成功参数", response.body());

                        // Once the activity is finishing, the response is dropped so no views or
                        // dialogs of a closing screen are touched.
                        if (isFinishing()) {
                            return;
                        }

                        dialog.dismissImmediately();
                        String info = response.body();
                        try {
                            // With a null listener the response only dismisses the HUD.
                            if (listener != null) {
                                BaseBean baseBean = JsonUtil.jsonToBean(info, BaseBean.class);
                                // For status -2 it shows the message, clears all preferences and
                                // the OkGo cache, cancels all OkGo requests, and starts
                                // MainActivity in a cleared task. The listener is not called.
                                if (baseBean != null && baseBean.getStatus() == -2) {
                                    showToast("" + baseBean.getMsg());
                                    SharedPreferences.Editor edit = App.sp.edit();
                                    edit.clear();
                                    edit.commit();
                                    CacheManager.getInstance().clear();
                                    OkGo.getInstance().cancelAll();
                                    Intent intent = new Intent(mActivity, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else {
                                    // Any exception from parsing or from listener.requestSuccess
                                    // itself lands in the catch and shows the error view.
                                    T t = JsonUtil.jsonToBean(info, tClass);
                                    listener.requestSuccess(t);
                                }
                            }
                        } catch (Exception e) {
                            showErrorView("数据解析错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L_e("返回失败参数" + url, e.toString());
                        if (isFinishing()) {
                            return;
                        }
                        dialog.dismissImmediately();
                        // 对于网络请求异常的错误处理，这里统一处理
                        if (listener != null) {
                            // Transport errors reach the listener with code -1 and the exception
                            // text.
                            listener.requestError(-1, e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Posts with a fresh empty map, so only the token fields, if any, are sent.
     */
    public <T> void postHttpMessage(String url, final Class<T> tClass, final RequestCallBack<T> listener) {
        postHttpMessage(url, new HashMap<String, String>(), tClass, listener);
    }

    protected LinearLayoutManager getLayoutManagerV() {
        LinearLayoutManager vLayoutManager = new LinearLayoutManager(mContext);
        vLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return vLayoutManager;
    }

    /**
     * Returns a new mutable map each call, suitable for postHttpMessage, which adds entries to it.
     */
    protected Map<String, String> getPostMap() {
        return new HashMap<>();
    }

    /**
     * Sends the file at filePath as multipart part "mFile" with the given name. Success passes the
     * raw response string to the listener, and failure only shows a toast.
     */
    public void upLoadFilePath(String fileName, final String filePath, final RequestFileCallBack listener) {
        OkHttpUtils.post() // 声明请求的类型为post
                .addFile("mFile", fileName, new File(filePath)) //添加文件
                .url("")//设置网络请求的url地址
                .build()//创建RequestCall
                .execute(new StringCallback() {//发送请求
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        showToast("上传图片失败");
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                        listener.requestSuccess(response);
                    }
                });
    }

    public void setIsNeedRequestUser(boolean isNeedRequestUser) {
        this.isNeedRequestUser = isNeedRequestUser;
    }

    public ConstraintLayout getHome() {
        return home;
    }

    /**
     * Unlike postHttpMessage, it adds no session fields and sends errors only to a toast, never to
     * listener.requestError. Its -2 handling also does not cancel pending OkGo requests.
     */
    public <T> void getHttpMessage(String url, final Class<T> tClass, final RequestCallBack<T> listener) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                        showToast("网络连接出错" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                        if (listener != null) {
                            // Parse exceptions are not caught here, unlike the POST path.
                            BaseBean baseBean = JsonUtil.jsonToBean(response, BaseBean.class);
                            if (baseBean != null && baseBean.getStatus() == -2) {
                                showToast("" + baseBean.getMsg());
                                SharedPreferences.Editor edit = App.sp.edit();
                                edit.clear();
                                edit.commit();
                                CacheManager.getInstance().clear();
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                T t = JsonUtil.jsonToBean(response, tClass);
                                listener.requestSuccess(t);
                            }
                        }
                    }
                });
    }
}
