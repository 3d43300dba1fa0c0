package app.search

import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import app.paging.PageResult

/**
 * page starts at 1, and results stays null until a result is set.
 */
data class SearchResultUiState(
    val page: Int = 1, // 当前页码
    val keywords: String = "",
    val results: PageResult<WallpaperBean>? = null // 搜索结果
)
