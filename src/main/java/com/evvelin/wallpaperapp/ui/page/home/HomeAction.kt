/*
 * Lists the actions the home screen can dispatch: refreshing or paging a list by url and type,
 * collecting goods, subscribing, following a shop and fetching a poster.
 */
package com.evvelin.wallpaperapp.ui.page.home

sealed class HomeAction {

    data class RefreshData(val url: String, val type: Int) : HomeAction()
    data class LoadMoreData(val url: String, val type: Int) : HomeAction()

    //收藏商品
    data class CollectGoods(val goodsId: Int?,val position: Int) : HomeAction()

    //添加专属图库
    data class AddSubscribeImg(val goodsId: Int?) : HomeAction()
    //关注商家
    data class FollowShop(val shopId: Int?) : HomeAction()

    /**
     * The fields are mutable and default to null, so a poster request can carry an id, a url or
     * neither.
     */
    data class GetPoster(var id: Int? = null, var url: String? = null) : HomeAction()
}
