package com.evvelin.wallpaperapp.ui.page.home

import app.paging.PageResult

/**
 * A home feed tab: the page number of the last loaded page, that page, and the poster data.
 */
data class PageState<T>(val page: Int = 1, val list: PageResult<T>? = null, val posterBase64: String? = null)
