/*
 * Sets two visibility flags once, at construction, from the stored token: isLoginShow is VISIBLE
 * when a token exists, and denglullShow is VISIBLE when it is empty, otherwise GONE.
 */
package com.tc.company.beiwa.view.fragment.home

import android.view.View
import androidx.databinding.ObservableField

import com.tc.company.beiwa.base.BaseViewModel
import com.tc.company.beiwa.utils.SpUtils

class HomeViewModel : BaseViewModel() {

    var isLoginShow = ObservableField<Int>()
    var denglullShow = ObservableField<Int>()

    init {
        isLoginShow.set(if (SpUtils.getToKen().isEmpty()) View.GONE else View.VISIBLE);
        denglullShow.set(if (SpUtils.getToKen().isNotEmpty()) View.GONE else View.VISIBLE);
    }
}
