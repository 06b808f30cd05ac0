package com.tc.company.beiwa.net.observable;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Runs the call on the subscribing thread and emits its single response, or onError on failure.
 * Disposing cancels the call.
 */
class CallExecuteObservable<T> extends Observable<Response<T>> {
    private final Call<T> call;

    CallExecuteObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        Disposable disposable = Disposables.fromRunnable(call::cancel);
        observer.onSubscribe(disposable);
        Response<T> response = call.execute();
        if (disposable.isDisposed()) {
            return;
        }
        if (response.getException() != null) {
            observer.onError(response.getException());
        } else {
            observer.onNext(response);
            observer.onComplete();
        }
    }
}
