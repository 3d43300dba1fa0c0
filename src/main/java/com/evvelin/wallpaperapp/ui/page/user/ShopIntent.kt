package com.evvelin.wallpaperapp.ui.page.user

/**
 * Shop page intents. Refresh and load-more carry page number p and pageSize.
 */
internal sealed class ShopIntent {
     data class GetShopInfo(val shopId:Int?):ShopIntent()
     data class RefreshData(val shopId:Int?, val p:Int, val pageSize:Int):ShopIntent()
     data class LoadMoreData(val shopId:Int?, val p:Int, val pageSize:Int):ShopIntent()
     data class FollowShop(val shopId:Int?):ShopIntent()
}
