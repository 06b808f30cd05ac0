package com.tc.company.beiwa.net.net;

/**
 * The result of a request: the parsed bean, or a code and message when it failed.
 */
public abstract class RequestCallBack<T> {

    public abstract void requestSuccess(T t);

    public abstract void requestError(int code, String msg);
}
