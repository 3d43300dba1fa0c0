package com.evvelin.wallpaperapp.ui.page.mine.buy

import app.paging.PageResult
import com.evvelin.wallpaperapp.model.bean.SubscribeBean

/**
 * The buy screen's state: the page last asked for, and the list it answered (null while it loads).
 */
data class BuyState(val page: Int = 1, val result: PageResult<SubscribeBean>? = null)
