/*
 * Actions the collect screen dispatches: reload, next page, or uncollect one item.
 */
package com.evvelin.wallpaperapp.ui.page.mine.collect

sealed class CollectAction {
    object Refresh : CollectAction()
    object LoadMore : CollectAction()
    data class CollectGoods(val goodsId: Int?) : CollectAction()
}
