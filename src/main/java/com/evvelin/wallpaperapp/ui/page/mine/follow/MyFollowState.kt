package com.evvelin.wallpaperapp.ui.page.mine.follow

import app.paging.PageResult
import com.evvelin.wallpaperapp.model.bean.MyFollowBean

/**
 * The follow screen's state: the page last asked for, and the list it answered (null while it
 * loads).
 */
data class MyFollowState(val p: Int = 1, val list: PageResult<MyFollowBean>? = null)
