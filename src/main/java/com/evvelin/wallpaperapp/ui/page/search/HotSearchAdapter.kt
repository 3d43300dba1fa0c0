/*
 * Binds each hot-search keyword into one ItemHotSearchBinding row. The activity owns the backing
 * list, refills it in place and calls notifyDataSetChanged.
 */
package com.evvelin.wallpaperapp.ui.page.search

import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemHotSearchBinding

class HotSearchAdapter(data: MutableList<String>) :
    BaseBindingQuickAdapter<String, ItemHotSearchBinding>(data) {

    override fun convert(holder: BaseBindingHolder, position: Int, item: String?) {
        holder.getViewBinding<ItemHotSearchBinding>().run {
            // A null item leaves the row's text empty.
            tvContent.text = item
        }
    }
}
