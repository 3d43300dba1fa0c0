package com.evvelin.wallpaperapp.ui.page.mine.follow

import app.paging.PageResult
import com.evvelin.wallpaperapp.model.bean.MyFollowBean

/**
 * The follow screen's state: the page last asked for, and the list it answered (null while it
 * loads).
 */
data class MyFollowState(val page: Int = 1, val result: PageResult<MyFollowBean>? = null)
