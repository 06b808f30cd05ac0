/*
 * Adapter base for BaseQuickAdapter that builds each row from a ViewBinding inflate function
 * rather than a layout id. Each view holder keeps the binding it was created with, and callers
 * fetch it back by type.
 */
package com.tc.company.beiwa.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    layoutResId: Int = -1
) : BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>(layoutResId) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // false leaves attaching the row to the RecyclerView.
        val viewBinding = inflate(layoutInflater, parent, false)
        return BaseBindingHolder(viewBinding)
    }

    /**
     * Built from a plain View, the holder wraps it in a binding whose only member is that root.
     */
    class BaseBindingHolder(private val binding: ViewBinding) : BaseViewHolder(binding.root) {
        //只有itemView时，用它包装出一个ViewBinding
        constructor(itemView: View) : this(object : ViewBinding {
            override fun getRoot() = itemView
        })

        /**
         * Unchecked cast: the requested type must match the binding produced by inflate.
         */
        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> getViewBinding() = binding as VB
    }
}
