/*
 * Shows a list of image URL strings, each loaded by GlideUtil into the product image of one
 * inflated row.
 */
package com.tc.company.beiwa.view.activity.shopping

import com.tc.company.beiwa.base.BaseBindingQuickAdapter
import com.tc.company.beiwa.databinding.ItemDetailimgBinding
import com.tc.company.beiwa.utils.GlideUtil

class ShoppingDetailImgAdapter : BaseBindingQuickAdapter<String, ItemDetailimgBinding>({ layoutInflater, viewGroup, attachToParent ->
    ItemDetailimgBinding.inflate(layoutInflater, viewGroup, attachToParent)
}) {
    // The holder is forced non-null; a null item goes to GlideUtil unchanged.
    override fun convert(helper: BaseBindingHolder?, item: String?) {
        // The holder's binding is asked for as the type inflated above.
        GlideUtil.with(mContext, item, helper!!.getViewBinding<ItemDetailimgBinding>().imageProduct)
    }

}
