/*
 * Turns an OkGo call into an RxJava Observable of responses, choosing an enqueueing or an
 * executing observable from the adapter parameters.
 */
package com.tc.company.beiwa.net.observable;

import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

class AnalysisParams {
    static <T>Observable<Response<T>> analysis(Call<T> call,AdapterParam adapterParam){
        // A null argument falls back to a default AdapterParam, whose isAsync then decides.
        AdapterParam params = adapterParam== null ? new AdapterParam() : adapterParam;
        return params.isAsync ? new CallEnqueueObservable<>(call) : new CallExecuteObservable<>(call);

    }


}
