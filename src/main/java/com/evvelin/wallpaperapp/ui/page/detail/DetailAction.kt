/*
 * Requests the detail screen can send: refresh data or load more for a url and type, subscribe to
 * or collect a goods item, follow a shop, or fetch a poster.
 */
package com.evvelin.wallpaperapp.ui.page.detail

sealed class DetailAction {
    data class RefreshData(var url:String, var type:Int) : DetailAction()
    data class LoadMoreData(var url:String, var type:Int) : DetailAction()
    data class AddSubscribeImg(val goodsId:Int?) : DetailAction()
    data class CollectGoods(val goodsId:Int?, val position:Int) : DetailAction()
    data class FollowShop(val shopId:Int?) : DetailAction()
    data class GetPoster(var id: Int? = null, var url: String? = null) : DetailAction()
}
