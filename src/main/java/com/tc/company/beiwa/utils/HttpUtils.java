/*
 * Sends OkGo GET and POST requests as RxJava Observables, running the network work on the io
 * scheduler and delivering results on the main thread. Each response body is parsed with JsonUtil
 * into the caller's class and handed to a RequestCallBack; every failure reports code -1 with the
 * exception text. POST variants may first merge session parameters into the caller's map. The
 * cached POST variant also keeps the last body per cache key in the shared static map, so a
 * repeated identical emission is dropped.
 */
package com.tc.company.beiwa.utils;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.net.observable.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

    /**
     * Shared by every call of the cached POST method, keyed by cacheKey with the last body seen;
     * it is a plain HashMap, touched from the main thread in onNext.
     */
    public static Map<String,String> map = new HashMap<>();
    //post 请求   回调不包含缓存的设置
    public static <T> void postHttpMessage(String url, Map<String,String>  map, final Class<T> tClass, final RequestCallBack<T> listener){
        // The session parameters are added only when a token is stored. They are written into
        // the caller's map.
        String token =  App.sp.getString("token","");

        //只有需要有token的时候  ，就自动添加五个参数 ，其他不用加
        if (!TextUtils.isEmpty(token)){
            // Mutates the caller's map, so reusing one map for several requests carries these
            // entries along.
            map.putAll(SpUtils.INSTANCE.getSessionParams());
        }
      Log.e("postmap_", url+"-----"+map.toString());
      // Tagging with the URL lets OkGo cancel every pending request for that URL by tag.
      PostRequest<String> request = OkGo.<String>post( url).tag(url).params(map).converter(new StringConvert());
      Observable<Response<String>> observable =  request.adapt(new ObservableResponse<String>());
        observable.subscribeOn(Schedulers.io())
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
                        Log.e("返回成功参数",response.body());
                        String body = response.body();
                        T bean = null;
                        try {
                            if (listener!=null){
                                // A body that parses to null is still passed to requestSuccess;
                                // only an exception from parsing or from the callback becomes
                                // requestError.
                                bean = JsonUtil.jsonToBean(body, tClass);
                                listener.requestSuccess(bean);
                            }
                        } catch (Exception e) {
                            listener.requestError(-1,e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("返回失败参数"+url,e.toString());
                        listener.requestError(-1,e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * cacheKey is used both as the OkGo cache key and as the key for skipping repeats in
     * HttpUtils.map. The session parameters are added only when a token exists and isNeedParams is
     * true.
     */
    public static <T> void postHttpMessage(final String cacheKey, CacheMode cacheMode, String url, Map<String,String> map, final Class<T> tClass, boolean isNeedParams, final RequestCallBack<T> listener){
        // Here the token comes from SpUtils rather than App.sp, and isNeedParams false skips the
        // session parameters even when a token exists.
        if (!TextUtils.isEmpty(SpUtils.INSTANCE.getToKen())&&isNeedParams){
            map.putAll( SpUtils.INSTANCE.getSessionParams());
        }

        // A one-element array so the anonymous Observer can count emissions; each call gets its
        // own counter, while HttpUtils.map is shared.
        final int[] i = {0};

        Log.e("postmap", url+"------字段:"+map.toString());


        PostRequest<String> request = OkGo.<String>post(url).tag(url).params(map).cacheKey(cacheKey).cacheMode(cacheMode).converter(new StringConvert());
        Observable<Response<String>> observable =  request.adapt(new ObservableResponse<String>());
        observable.subscribeOn(Schedulers.io())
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
                        Log.e("返回成功参数",response.body());
                        String body = response.body();
                        // 从第二次回调起，与上次缓存的结果相同则不再处理
                        if (i[0] >0) {
                            for (Map.Entry<String,String> entry:HttpUtils.map.entrySet()
                            ) {
                                String key = entry.getKey();
                                String values = entry.getValue();
                                if (i[0] > 0&&cacheKey.equals(key)&&body.equals(values)) {

                                    Log.e("重复数据,中止操作","中止成功");
                                    // Removing inside the loop is followed at once by return, so
                                    // iteration never continues over the changed map.
                                    HttpUtils.map.remove(cacheKey);
                                    return;
                                }

                            }

                        } else {
                            i[0]++;
                        }

                        // Stores the latest body for key cacheKey, so the next emission can be compared
                        // against it.
                        HttpUtils.map.put(cacheKey,body);

                        T bean = null;
                        try {
                            if (listener!=null){

                                bean = JsonUtil.jsonToBean(body, tClass);

                                // Unlike the other methods, a null bean is reported as
                                // requestError with the message noBean.
                                if (bean!=null){
                                    listener.requestSuccess(bean);
                                } else {
                                    listener.requestError(-1,"noBean");
                                }

                            }
                        } catch (Exception e) {
                            Log.e("解析失败",e.toString());
                            if (listener!=null){
                                listener.requestError(-1,e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("返回失败参数"+url,e.toString());



                        if (listener!=null){
                            listener.requestError(-1,e.toString());
                        }


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static <T> void getHttpMessage(String url, final Class<T> tClass, final RequestCallBack<T> listener){
        // Shortcut with the fixed cache key "http" and NO_CACHE, so these calls do not use OkGo's
        // cache.
        getHttpMessage("http", CacheMode.NO_CACHE,url,tClass,listener);
    }

    public static <T> void getHttpMessage(String cacheKey, CacheMode cacheMode, String url, final Class<T> tClass, final RequestCallBack<T> listener){

        // GET requests add no session parameters; the URL must carry any query itself.
        GetRequest<String> request = OkGo.<String>get(url).cacheKey(cacheKey).cacheMode(cacheMode).tag(url).converter(new StringConvert());
        Observable<Response<String>> observable =  request.adapt(new ObservableResponse<String>());
        observable.subscribeOn(Schedulers.io())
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
                        String body = response.body();
                        T bean = null;
                        try {
                            if (listener!=null){
                                bean = JsonUtil.jsonToBean(body, tClass);
                                // As in the first POST method, a null bean reaches requestSuccess.
                                listener.requestSuccess(bean);
                            }

                        } catch (Exception e) {
                            Log.e("解析失败",e.toString());
                            if (listener!=null){
                                listener.requestError(-1,e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener!=null){
                            listener.requestError(-1,e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
