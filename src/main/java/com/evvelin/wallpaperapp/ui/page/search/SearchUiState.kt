package com.evvelin.wallpaperapp.ui.page.search

import com.evvelin.wallpaperapp.model.bean.SearchRecordBean

/**
 * The search page's records: history and hot words, null until the first load succeeds.
 */
data class SearchUiState(
    val searchRecord: SearchRecordBean? = null
)
