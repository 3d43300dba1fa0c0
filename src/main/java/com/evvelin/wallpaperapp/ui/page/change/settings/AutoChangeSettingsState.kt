package com.evvelin.wallpaperapp.ui.page.change.settings

import com.evvelin.wallpaperapp.model.bean.AutoChangeSettingListBean

/**
 * The change times of the user, in the server's order; empty until loaded.
 */
data class AutoChangeSettingsState(val list: List<AutoChangeSettingListBean.Lists> = emptyList())
