package com.evvelin.wallpaperapp.ui.page.user

/**
 * Shop page intents. Refresh and load-more carry page number and pageSize.
 */
internal sealed class ShopIntent {
     data class GetShopInfo(val shopId:Int?):ShopIntent()
     data class RefreshData(val shopId:Int?, val page:Int, val pageSize:Int):ShopIntent()
     data class LoadMoreData(val shopId:Int?, val page:Int, val pageSize:Int):ShopIntent()
     data class FollowShop(val shopId:Int?):ShopIntent()
}
