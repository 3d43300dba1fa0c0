/*
 * Actions a search-result screen can request: load more, refresh, or search with new keywords.
 */
package com.evvelin.wallpaperapp.ui.page.search.result

sealed class SearchResultAction {

    object LoadMore : SearchResultAction()

    object Refresh : SearchResultAction()

    data class UpdateKeywords(val keywords: String) : SearchResultAction()
}
