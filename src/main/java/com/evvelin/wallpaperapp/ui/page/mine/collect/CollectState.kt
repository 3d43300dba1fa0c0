package com.evvelin.wallpaperapp.ui.page.mine.collect

import app.paging.PageResult
import com.evvelin.wallpaperapp.model.bean.WallpaperBean

/**
 * The collect screen's state: the page last asked for, and the list it answered (null while it
 * loads).
 */
data class CollectState(val page: Int = 1, val items: PageResult<WallpaperBean>? = null)
