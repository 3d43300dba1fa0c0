/*
 * Fills each row of the time list by splitting the entry's time string at its colons, showing the
 * first part as the hour and the second as the minute.
 */
package com.evvelin.wallpaperapp.ui.page.change.settings

import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemAutoChangeSettingsBinding
import com.evvelin.wallpaperapp.model.bean.AutoChangeSettingListBean

class AutoChangeSettingsAdapter(data: MutableList<AutoChangeSettingListBean.Lists>) :
    BaseBindingQuickAdapter<AutoChangeSettingListBean.Lists, ItemAutoChangeSettingsBinding>(data) {
    override fun convert(
        holder: BaseBindingHolder,
        position: Int,
        item: AutoChangeSettingListBean.Lists?
    ) {
        val binding = holder.getViewBinding<ItemAutoChangeSettingsBinding>()
        // For "08:30:00" this gives hour "08" and minute "30"; a null item or null time leaves
        // both text fields empty.
        val hour = item?.run { time?.split(":")?.get(0) }
        val minute = item?.run { time?.split(":")?.get(1) }
        binding.tvHour.text = hour
        binding.tvMinus.text = minute
    }
}
