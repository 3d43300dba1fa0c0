/*
 * Binds each subscription price into a grid item: the name and price text, plus a selected look
 * and check icon shown only when isChoose is true. A null item or a null flag renders as
 * unselected with empty text.
 */
package com.evvelin.wallpaperapp.ui.adapter

import app.ui.ext.setVisibleOrGone
import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemBuyPriceBinding
import com.evvelin.wallpaperapp.model.bean.SubscribePriceListBean

class BuyPriceAdapter(data: MutableList<SubscribePriceListBean.Subscribe>) :
    BaseBindingQuickAdapter<SubscribePriceListBean.Subscribe, ItemBuyPriceBinding>(data) {
    override fun convert(holder: BaseBindingHolder, position: Int, item: SubscribePriceListBean.Subscribe?) {
        holder.getViewBinding<ItemBuyPriceBinding>().run {
            priceView.isSelected = item?.isChoose == true
            ivChoose.setVisibleOrGone(item?.isChoose == true)
            tvTime.text = item?.name
            tvPrice.text = item?.subscribe_price
        }
    }
}
