/*
 * Base class for the app's fragments: it inflates a layout once, keeps it, binds its views with
 * ButterKnife, and offers GET and POST helpers that parse JSON into a class the caller gives.
 * onCreateView sets up context, the progress HUD and the root view, so every helper that uses
 * dialog or context needs it to have run first. Both network helpers set inghttp while a request
 * is in flight and dismiss the HUD when it ends. A reply with status -2 wipes stored preferences
 * and the OkGo cache and restarts MainActivity, and the listener is not called.
 */
package com.tc.company.beiwa.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.net.observable.ObservableResponse;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.JsonUtil;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.Call;

public abstract class BaseFragment extends Fragment {

    Unbinder unbinder;
    public Context context;

    /**
     * Created in onCreateView for the host activity; the network helpers dismiss it when a reply
     * or error arrives, so it must exist before any request is made.
     */
    protected SVProgressHUD dialog;

    Toast toast;
    private boolean http_success = false;

    /**
     * True from the start of a getHttpMessage or postHttpMessage call until its reply or error
     * arrives; it is only a flag, and nothing here blocks a second request while it is true.
     */
    protected boolean inghttp = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and bound only on the first call; later calls, such as when
        // the fragment comes back from the back stack, return the same cached view, so views bound
        // by ButterKnife stay valid.
        if (rootView == null) {
            context= Config.getmContext();
            dialog = new SVProgressHUD(getActivity());
            rootView = inflater.inflate(getContentView(), container, false);
            unbinder = ButterKnife.bind(this, rootView);

        }

        return rootView;
    }

    /**
     * Logs at error level; a null or empty msg is replaced by a fixed warning text so that the tag
     * still shows up in the log.
     */
    protected void L_e(String tag,String msg){
        if(!TextUtils.isEmpty(msg)){
            Log.e(tag,msg);
        }else{
            Log.e(tag,"数据为空，可能发生错误");
        }
    }

    protected void L_d(String tag,String msg){
        if(!TextUtils.isEmpty(msg)){
            Log.d(tag,msg);

        }else{
            Log.d(tag,"数据为空，可能发生错误");

        }
    }

    /**
     * Reflects the connectivity check made in the most recent onResume; it is false before the
     * first onResume.
     */
    public boolean isHttp_success() {
        return http_success;
    }

    private View rootView;


    /**
     * Set on the first onViewCreated so that initData runs once per fragment instance, even when
     * the cached view is handed back again.
     */
    private boolean isInit;

    public void initData() {
    }

    public abstract int getContentView();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isInit) {
            isInit = true;
            initData();
        }

    }

    /**
     * One Toast is created lazily and reused, so a new message replaces the text on screen instead
     * of queueing another toast; it needs context, which is set in onCreateView.
     */
    public void showToast(String s){
        if(toast==null){
            toast= Toast.makeText(context,"",Toast.LENGTH_SHORT);
        }
        toast.setText(s);
        toast.show();
    }

    protected void newActivity(Class<?> targetActivity) {
        Intent intent = new Intent(context, targetActivity);
        startActivity(intent);

    }

    protected void newActivity(Intent intent) {
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        http_success = PublicStatics.isNetworkConnected(context);
    }


    /**
     * Sends a GET through OkHttpUtils. On success it first reads the body as BaseBean to check for
     * status -2, then parses the same body into cls and passes the result to listener. Network
     * errors, and any exception thrown while parsing or inside requestSuccess, are reported as
     * requestError(-1, message). When listener is null the body is not parsed at all.
     */
    public <T> void getHttpMessage(String url,final Class<T> cls,final RequestCallBack<T> listener){
        inghttp=true;
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dialog.dismissImmediately();
                        showToast("网络连接出错");
                        BaseFragment.this.inghttp=false;
                        if(listener!=null){
                            listener.requestError(-1,e.toString());
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {

                        dialog.dismissImmediately();
                        inghttp=false;
                        try {
                        if(listener!=null){
                            BaseBean baseBean = JsonUtil.jsonToBean(response, BaseBean.class);
                                if (baseBean != null) {
                                    // Status -2 ends the session: every SharedPreferences entry is
                                    // cleared, cached responses are dropped, pending OkGo requests
                                    // are cancelled, and MainActivity starts with
                                    // NEW_TASK|CLEAR_TASK so that the back stack is discarded.
                                    if (baseBean.getStatus() == -2) {
                                    showToast(baseBean.getMsg()+"");
                                    SharedPreferences.Editor editor = App.sp.edit();
                                    editor.clear();
                                    editor.commit();

                                    CacheManager.getInstance().clear();
                                    OkGo.getInstance().cancelAll();
                                    Intent intent = new Intent(context, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    return;
                                }
                            }
                                // A null BaseBean, or any status other than -2, falls through to
                                // the normal parse into cls.
                                T data= JsonUtil.jsonToBean(response,cls);
                            listener.requestSuccess(data);


                        }
                        }catch (Exception e) {
                            if(listener!=null){
                            listener.requestError(-1,e.toString());
                        }
                    }
                }});

    }


    /**
     * Same flow as getHttpMessage, but it POSTs through OkGo wrapped as an Rx observable. The
     * caller's map is changed in place: when a token is stored, session fields read from App.sp
     * are added to it before sending.
     */
    public <T> void  postHttpMessage(final String url, Map<String, String> map, final Class<T> cls, final RequestCallBack<T> listener){
        inghttp=true;
        // Captured before the session fields are added, so the log shows only the caller's own
        // parameters.
        final String params=map.toString();
        String token = App.sp.getString("token","");
        if(!TextUtils.isEmpty(token)){
            map.put("token",token);
            map.put("user_id",App.sp.getString("user_id",""));
            map.put("zhiwu",App.sp.getString("zhuwuid",""));
            map.put("type",App.sp.getString("type",""));
            map.put("loginid",App.sp.getString("login_id",""));
            map.put("admin_id",App.sp.getString("admin_id",""));
        }
        L_e("发送主表求"+url+"----------",params);

        PostRequest<String> post = OkGo.<String>post(url);
        // Tagging with the concrete fragment's class name groups this fragment's requests under
        // one tag, which OkGo can cancel together.
        post.tag(BaseFragment.this.getClass().getName()).params(map);

        // The request runs on the IO scheduler and its results are delivered on the main thread,
        // so onNext and onError can touch the HUD and start activities directly.
        post.tag(BaseFragment.this.getClass().getName())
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
                    public void onNext(Response<String> stringResponse) {

                        String response = stringResponse.body();

                        dialog.dismissImmediately();


                        L_e("接口返回数据"+url,response);
                        inghttp=false;

                        try {
                            // As in the GET path, a null listener skips parsing, and exceptions
                            // from parsing or from requestSuccess go to requestError(-1, ...).
                            if(listener!=null){
                                BaseBean baseBean = JsonUtil.jsonToBean(response, BaseBean.class);
                                if (baseBean != null) {
                                    if (baseBean.getStatus() == -2) {
                                        showToast(baseBean.getMsg()+"");
                                        SharedPreferences.Editor editor = App.sp.edit();
                                        editor.clear();
                                        editor.commit();

                                        CacheManager.getInstance().clear();
                                        Intent intent = new Intent(context, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        return;
                                    }
                                }
                                T data= JsonUtil.jsonToBean(response,cls);
                                listener.requestSuccess(data);
                            }
                        }catch (Exception e) {
                            Log.i("exception",e.toString());
                            if(listener!=null){
                                listener.requestError(-1,e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L_e("返回失败参数"+url,e.toString());
                        dialog.dismissImmediately();
                        dialog.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                        BaseFragment.this.inghttp=false;
                        if(listener!=null){
                            listener.requestError(-1,e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private boolean isNeedRequestUser=false;


    public void setIsNeedRequestUser(boolean isNeedRequestUser){
        this.isNeedRequestUser=isNeedRequestUser;
    }


    /**
     * Replaces whatever HUD is showing with a success HUD or an error HUD carrying msg, chosen by
     * status.
     */
    protected void showDialogText(boolean status,String msg) {
        //关闭显示
        dialog.dismissImmediately();
        //弹出成功或错误提示
        if(status){
            dialog.showSuccessWithStatus(msg, SVProgressHUD.SVProgressHUDMaskType.Black);
        }else{
            dialog.showErrorWithStatus(msg, SVProgressHUD.SVProgressHUDMaskType.Black);

        }
    }


    /**
     * Unbinding happens here rather than in onDestroyView because the bound rootView is kept and
     * reused across view recreations until the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {//这里在所有fragment的基类中进行判空，避免不使用butterknife的fragment crash
            unbinder.unbind();
        }
    }
}
