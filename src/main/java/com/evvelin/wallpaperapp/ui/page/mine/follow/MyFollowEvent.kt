/*
 * One-shot signals the follow list screen handles: loading, paging finished, toast.
 */
package com.evvelin.wallpaperapp.ui.page.mine.follow

sealed class MyFollowEvent {

    object ShowLoading : MyFollowEvent()

    object FinishRefresh : MyFollowEvent()

    data class ShowToast(val message : String) : MyFollowEvent()

}
