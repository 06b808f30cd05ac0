/*
 * Screen that inflates the activity_kia_hu layout around a freshly created KiaHuModel and adds no
 * view wiring or data loading of its own.
 */
package com.tc.company.beiwa.view.activity.kiahu

import android.os.Bundle

import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseBindActivity
import com.tc.company.beiwa.databinding.ActivityKiaHuBinding

class KiaHuActivity : BaseBindActivity<ActivityKiaHuBinding, KiaHuModel>() {
    lateinit var kiaHuModel: KiaHuModel
    override fun initViewMode(): KiaHuModel {
        return KiaHuModel()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_kia_hu
    }

    override fun initView() {}

    override fun initData() {}


}
