package com.evvelin.wallpaperapp.ui.page.mine.buy

/**
 * Actions the purchase list screen sends to its view model.
 */
sealed class ViewAction {
    /**
     * Asks for page 1 again, discarding the current result.
     */
    object RefreshAction : ViewAction()
    object LoadMoreAction : ViewAction()
}
