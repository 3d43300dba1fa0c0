/*
 * Binds each search-history string into one ItemSearchHistoryBinding row. The activity passes in
 * its own list and mutates that same instance before notifying.
 */
package com.evvelin.wallpaperapp.ui.page.search

import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter(data: MutableList<String>) :
    BaseBindingQuickAdapter<String, ItemSearchHistoryBinding>(data) {
    override fun convert(holder: BaseBindingHolder, position: Int, item: String?) {
        holder.getViewBinding<ItemSearchHistoryBinding>().run {
            tvContent.text = item
        }
    }
}
