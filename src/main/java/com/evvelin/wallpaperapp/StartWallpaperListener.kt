/*
 * Click handler that starts the timed wallpaper-change service. It first checks the
 * foreground-service and notification permissions. If either is missing, it asks for both and
 * starts the service only when all are granted, showing a success toast in both paths.
 */
package com.evvelin.wallpaperapp

import android.Manifest
import android.view.View
import app.core.ToastUtil
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ServiceUtils
import com.evvelin.wallpaperapp.ui.services.ChangeWallpaperService

object StartWallpaperListener: (View) -> Unit{
    override fun invoke(view: View) {

        // Both permissions must already be held to take this direct path.
        if (PermissionUtils.isGranted(
                Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            //开启服务
            ServiceUtils.startService(ChangeWallpaperService::class.java)
            ToastUtil.showToast("壁纸定时更换启动成功")
        }else{
            PermissionUtils.permission(Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.POST_NOTIFICATIONS)
                .callback { allGranted, granted, deniedForever, denied ->
                    if (allGranted){
                        ServiceUtils.startService(ChangeWallpaperService::class.java)
                        ToastUtil.showToast("壁纸定时更换启动成功")
                    }
                }
                .request()
        }
    }
}
