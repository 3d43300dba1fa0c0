/*
 * Binds each payment-method row. It loads the row's image, shows its name and extra text, and sets
 * the checkmark's selected state from isChoose, so the activity's selection changes show up after
 * a refresh.
 */
package com.evvelin.wallpaperapp.ui.page.pay

import app.ui.ext.loadImage
import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemPayWayBinding
import com.evvelin.wallpaperapp.model.bean.PayWayBean

class PayWayAdapter(data: MutableList<PayWayBean.PayWay>) :
    BaseBindingQuickAdapter<PayWayBean.PayWay, ItemPayWayBinding>(data) {

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: PayWayBean.PayWay?
    ) {
        // Holders are reused, so every field is set on each bind. The checkmark is cleared when
        // isChoose is false or null.
        val binding = holder.getViewBinding<ItemPayWayBinding>()
        binding.apply {
            ivBalance.loadImage(item?.image)
            ivBalanceChoose.isSelected=item?.isChoose==true
            tvBalanceTitle.text=item?.name
            tvSubtitle.text=item?.extra
        }
    }
}
