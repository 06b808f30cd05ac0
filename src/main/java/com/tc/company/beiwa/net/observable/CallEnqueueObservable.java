/*
 * Bridges an OkGo Call into RxJava. Subscribing gives the observer a Disposable that cancels the
 * call, then starts the call with a Callback. That Callback forwards each outcome to the observer
 * unless the subscription has been disposed.
 */
package com.tc.company.beiwa.net.observable;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Emits every response the call delivers through its callback (the cached one, then the network
 * one for FIRST_CACHE_THEN_REQUEST), then completes; a failure ends it with onError. Disposing
 * cancels the call.
 */
class CallEnqueueObservable<T> extends Observable<Response<T>> {
    private final Call<T> call;

    CallEnqueueObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(final Observer<? super Response<T>> observer) {
        // The Disposable is made and handed over before the call starts, so an early dispose()
        // cancels it; once disposed, no event reaches the observer.
        final Disposable disposable = Disposables.fromRunnable(call::cancel);
        observer.onSubscribe(disposable);
        call.execute(new Callback<T>() {
            // Set by onError so that onFinish does not also send onComplete, because an Rx stream
            // must not both fail and complete.
            private boolean failed;

            @Override
            public void onSuccess(Response<T> response) {
                if (!disposable.isDisposed()) {
                    observer.onNext(response);
                }
            }

            @Override
            public void onError(Response<T> response) {
                failed = true;
                if (!disposable.isDisposed()) {
                    observer.onError(response.getException());
                }
            }

            @Override
            public void onFinish() {
                if (!failed && !disposable.isDisposed()) {
                    observer.onComplete();
                }
            }
        });
    }
}
