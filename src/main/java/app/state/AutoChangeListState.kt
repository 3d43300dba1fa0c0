package app.state

import com.evvelin.wallpaperapp.model.bean.WallpaperBean

/**
 * The wallpapers of the user's auto-change library; null until loaded.
 */
data class AutoChangeListState(val list: List<WallpaperBean>? = null)
