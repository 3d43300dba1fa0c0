/*
 * Application class that runs the shared app initializer at startup, handing it the wallpaper
 * network config and the refresh-layout defaults, and holds process-wide lists in its companion
 * object.
 */
package com.evvelin.wallpaperapp

import android.app.Application
import app.network.WallpaperApiConfig
import app.startup.AppInitializer
import com.evvelin.wallpaperapp.model.bean.AutoChangeSettingListBean
import com.evvelin.wallpaperapp.model.bean.WallpaperBean

class MyApp : Application() {


    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(
            this, true, "WallpaperApp",
            apiConfig = WallpaperApiConfig(),
            refreshInitializer = RefreshLayoutInitializer()
        )
    }


    companion object {

        var appTag: String = ""

        /**
         * Process-wide lists; their contents last only as long as the app process.
         */
        val wallpapers = ArrayList<WallpaperBean>()

        val autoChangeLists = ArrayList<AutoChangeSettingListBean.Lists>()
    }
}
