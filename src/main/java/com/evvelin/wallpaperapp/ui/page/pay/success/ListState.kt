package com.evvelin.wallpaperapp.ui.page.pay.success

import app.paging.PageResult
import com.evvelin.wallpaperapp.model.bean.WallpaperBean

/**
 * The recommended wallpapers of the pay success page; null while they load.
 */
data class ListState(val list: PageResult<WallpaperBean>? = null)
