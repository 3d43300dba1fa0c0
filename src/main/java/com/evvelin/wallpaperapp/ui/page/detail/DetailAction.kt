package com.evvelin.wallpaperapp.ui.page.detail

/**
 * url and type are var, so changing them after creation also changes equals and hashCode.
 */
sealed class DetailEvent {
    data class RefreshData(var url:String, var type:Int) : DetailEvent()
    data class LoadMoreData(var url:String, var type:Int) : DetailEvent()
    data class AddSubscribeImg(val goodsId:Int?) : DetailEvent()
    data class CollectGoods(val goodsId:Int?, val position:Int) : DetailEvent()
    data class FollowShop(val shopId:Int?) : DetailEvent()
    data class GetPoster(var id: Int? = null, var url: String? = null) : DetailEvent()
}
