/*
 * Actions for SearchInputViewModel.handleViewAction: fetch search records, or clear history and
 * then refetch.
 */
package com.evvelin.wallpaperapp.ui.page.search

sealed class ViewAction{
    object FetchRecordsAction: ViewAction()
    object ClearHistoryAction: ViewAction()
}
