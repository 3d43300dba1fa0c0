/*
 * Requests the follow list screen sends: paging, refresh and unfollow a shop.
 */
package com.evvelin.wallpaperapp.ui.page.mine.follow

sealed class MyFollowAction {

    object LoadMore : MyFollowAction()

    object Refresh : MyFollowAction()

    data class FollowShop(val shopId : Int?) : MyFollowAction()

}
