/*
 * Screen state pairing a shop's info with a paged wallpaper list; both are null by default.
 */
package app.shop

import app.paging.PageResult
import com.evvelin.wallpaperapp.model.bean.ShopInfoBean
import com.evvelin.wallpaperapp.model.bean.WallpaperBean

data class OtherUserInfoUiState(
    val shopInfoBean: ShopInfoBean? = null,
    val list: PageResult<WallpaperBean>? = null
)
