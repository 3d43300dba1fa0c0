package com.evvelin.wallpaperapp.ui.page.detail

import app.paging.PageResult
import com.evvelin.wallpaperapp.model.bean.WallpaperBean

/**
 * The page number, the last loaded page of wallpapers and the poster data of the detail pager.
 */
data class DetailState(val page: Int = 1, val wallpapers: PageResult<WallpaperBean>? = null, val posterPath: String? = null)
