/*
 * Gives view models a shared set of lazily built event channels that a screen can observe to show
 * or dismiss a loading dialog, show a toast, refresh its view or quit. Each getter creates its
 * event once and then returns that same instance. Observers registered through a getter and the
 * helpers that post through it therefore share one object. The helpers post through these getters,
 * so they work even when no getter was called first.
 */
package com.tc.company.beiwa.base

import androidx.lifecycle.ViewModel
import com.tc.company.beiwa.net.SingleLiveEvent

open class BaseViewModel: ViewModel() {
    // Events are created lazily on first access
    private lateinit var showDialogEvent: SingleLiveEvent<String>
    private lateinit var dismissDialogEvent: SingleLiveEvent<Void>
    private lateinit var showToastEvent: SingleLiveEvent<String>
    private lateinit var refreshViewEvent: SingleLiveEvent<String>
    private lateinit var quitEvent: SingleLiveEvent<Void>

    fun getShowDialogEvent(): SingleLiveEvent<String> {
        if (!::showDialogEvent.isInitialized) {
            showDialogEvent = SingleLiveEvent()
        }
        return showDialogEvent
    }

    fun getDismissDialogEvent(): SingleLiveEvent<Void> {
        if (!::dismissDialogEvent.isInitialized) {
            dismissDialogEvent = SingleLiveEvent()
        }
        return dismissDialogEvent
    }

    fun getShowToast(): SingleLiveEvent<String> {
        if (!::showToastEvent.isInitialized) {
            showToastEvent = SingleLiveEvent()
        }
        return showToastEvent
    }

    fun getRefreshViewEvent(): SingleLiveEvent<String> {
        if (!::refreshViewEvent.isInitialized) {
            refreshViewEvent = SingleLiveEvent()
        }
        return refreshViewEvent
    }

    fun getQuitEvent(): SingleLiveEvent<Void> {
        if (!::quitEvent.isInitialized) {
            quitEvent = SingleLiveEvent()
        }
        return quitEvent
    }

    /**
     * Delegates to the one-argument overload with a fixed default text.
     */
    fun showDialog(){
         showDialog("加载中")
    }

    fun showDialog(text: String) {
         getShowDialogEvent().setValue(text)
    }

    /**
     * Dismiss carries no payload, so it is fired with call() rather than by setting a value.
     */
    fun dissMissDialog(){
         getDismissDialogEvent().call()
    }
    fun showToast(text: String){
        getShowToast().value=text
    }
}
