/*
 * Runs as a foreground service that checks the clock once a second against the times in
 * MyApp.autoChangeLists and, on a match, applies the next image from MyApp.wallpapers to both the
 * lock screen and the home screen. onCreate posts the notification and gets the WallpaperManager,
 * onStartCommand (re)starts the timer, and onDestroy stops it. The next image is found from
 * UserManager.changeImage, the last one applied, so the rotation goes on from there rather than
 * from the field held here. Each applied image is logged and reported to the server.
 */
package com.evvelin.wallpaperapp.ui.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.beautydesktop.pro.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evvelin.wallpaperapp.MyApp
import com.evvelin.wallpaperapp.TestActivity
import app.extensions.formatTimestamp
import app.extensions.getWindowManager
import app.extensions.toJson
import http.HttpRequest
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util.LogWriter
import app.util.UserManager

class ChangeWallpaperService : Service() {

    /**
     * Recomputed at the start of every change, so between calls it only feeds the log message in
     * the Glide callback.
     */
    private var currentIndex = 0

    /**
     * Replaced on every start command because a cancelled Timer cannot schedule new tasks.
     */
    private var timer = Timer()
    private var wallpaperManager: WallpaperManager? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
        wallpaperManager = WallpaperManager.getInstance(this)
        // The log is written on its own thread because onCreate runs on the main thread.
        thread {
            LogWriter.appendLog("服务启动成功")
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeated start replaces the running task, so a matching second changes the wallpaper
        // once.
        timer.cancel()
        timer = Timer()
        // Ticks start at once and repeat every 1000 ms on the Timer's own thread, so
        // changeWallpaper is entered off the main thread.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val timestamp = System.currentTimeMillis()
                val formatTimestamp = timestamp.formatTimestamp("HH:mm:ss")
                // A time fires only when it equals the current time formatted as "HH:mm:ss", so
                // entries in any other format never match. Several entries with the same time
                // still cause only one change per tick.
                // The list is copied first, because the main thread may refill it meanwhile.
                val info = MyApp.autoChangeLists.toTypedArray().firstOrNull { it?.time == formatTimestamp }
                if (info != null) {
                    changeWallpaper()
                }
            }
        }, 0, 1000)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Must run in onCreate so the service is in the foreground with notification id 1 before any
     * timer work starts. The channel and the builder share the id "Service_Id", and a notification
     * whose channel is missing is not shown.
     */
    private fun showForegroundNotification() {
        // 创建通知渠道
        val channelName = getString(R.string.service_nitice)
        val notificationManager: NotificationManager = this.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // 设置点击通知的Intent
        val intent = Intent(this, TestActivity::class.java) // TestActivity是你要跳转的目标Activity
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions, and tapping
        // the notification opens TestActivity.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "Service_Id")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.auto_change_notice))
                .setContentText(getString(R.string.service_start))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_MAX)

        val serviceChannel = NotificationChannel(
            "Service_Id", channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        serviceChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(serviceChannel)
        notificationBuilder.setChannelId("Service_Id")
        val notification = notificationBuilder.build()
        startForeground(1, notification)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun changeWallpaper() {
        val currentWallpaper = UserManager.changeImage
        if (currentWallpaper != null) {
            // Matching on both image and id finds the last applied entry even after the list is
            // reloaded. For example, with 5 entries and a match at index 4, this yields 5, which
            // the check below wraps to 0. No match (-1) or no saved image starts again at 0.
            val indexOfCurrent = MyApp.wallpapers.indexOfFirst { it.image == currentWallpaper.image && it.id == currentWallpaper.id }
            currentIndex = if (indexOfCurrent >= 0) indexOfCurrent + 1 else 0
        } else {
            currentIndex = 0
        }
        if (currentIndex < 0) {
            currentIndex = 0
        }
        if (currentIndex >= MyApp.wallpapers.size) {
            currentIndex = 0
        }
        try {
            // When there is no WindowManager both sizes are null, and the !! below throws into the
            // outer catch, so no wallpaper is changed.
            val windowManager = getWindowManager()
            val screenWidth = windowManager?.getDefaultDisplay()?.width
            val screenHeight = windowManager?.getDefaultDisplay()?.height

            // With an empty list, index 0 is out of bounds and the outer catch ends the attempt.
            // The post-increment leaves currentIndex one past the applied entry, which the log
            // below shows as a 1-based number.
            val wallpaperInfo = MyApp.wallpapers[currentIndex++]
            // 按屏幕尺寸请求裁剪缩放后的图片
            val requestBuilder = Glide.with(applicationContext)
                .asBitmap()
                .load(wallpaperInfo.image + "?x-oss-process=image/resize,m_fill,h_" + screenHeight + ",w_" + screenWidth)

            // Glide decodes at exactly the screen size and calls onResourceReady on the main
            // thread, after changeWallpaper has returned.
            requestBuilder.override(screenWidth!!, screenHeight!!).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        wallpaperManager?.suggestDesiredDimensions(screenWidth, screenHeight)
                        // Width and height are scaled separately, so an image whose aspect ratio
                        // differs from the screen's is stretched, not cropped.
                        val bitmap = scaleBitmap(resource, screenWidth, screenHeight)
                        // The lock screen and home screen are set in separate calls, one per flag.
                        // setBitmap returns 0 when it fails.
                        // Without a WallpaperManager both count as failed.
                        val setResultLock = wallpaperManager?.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK) ?: 0
                        val setResultHome = wallpaperManager?.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM) ?: 0
                        thread {
                            LogWriter.appendLog(if (setResultLock != 0) "锁屏壁纸更换成功: " + wallpaperInfo.image + "?x-oss-process=image/resize,m_fill,h_" + screenHeight + ",w_" + screenWidth else "锁屏壁纸更换失败: " + wallpaperInfo.image + "?x-oss-process=image/resize,m_fill,h_" + screenHeight + ",w_" + screenWidth)
                            LogWriter.appendLog(if (setResultHome != 0) "系统壁纸更换成功: " + wallpaperInfo.image + "?x-oss-process=image/resize,m_fill,h_" + screenHeight + ",w_" + screenWidth else "系统壁纸更换失败: " + wallpaperInfo.image + "?x-oss-process=image/resize,m_fill,h_" + screenHeight + ",w_" + screenWidth)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        thread {
                            LogWriter.appendLog("壁纸更换出现异常: " + wallpaperInfo.image + "?x-oss-process=image/resize,m_fill,h_" + screenHeight + ",w_" + screenWidth)
                            LogWriter.appendLog("壁纸更换出现异常信息: " + e.toJson())
                        }
                    }
                    Log.e("TAG", "更换第" + currentIndex + "张图片为壁纸" + ", 更换时间: " + System.currentTimeMillis())
                    Log.e(
                        "TAG",
                        "更换壁纸URL: " + wallpaperInfo.image + "?x-oss-process=image/resize,m_fill,h_" + screenHeight + ",w_" + screenWidth
                    )
                    // Wraps only for the next log line; the next change recomputes the index
                    // anyway.
                    if (currentIndex >= MyApp.wallpapers.size) {
                        currentIndex = 0
                    }

                    // Saved even when setBitmap failed or threw, so the next tick moves on to the
                    // following image instead of retrying this one.
                    UserManager.changeImage = wallpaperInfo
                    // Reports the shown image's id on an IO thread. The parsed response is
                    // discarded.
                    HttpRequest.postForm("api/subscribe_img/show")
                        .add("goods_id", wallpaperInfo.id)
                        .parse<Any>(typeOf<Any>().javaType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                }
            })
        } catch (e: Exception) {
            // Catches only failures before the load is queued, such as an empty list or a missing
            // display size. Errors inside onResourceReady have their own catch.
            e.printStackTrace()
        }
    }

    /**
     * Scales origin to exactly newWidth by newHeight. For example, a 1200x2400 source for a
     * 1080x2400 screen gets factors 0.9 and 1.0. The true filter flag smooths the result.
     */
    private fun scaleBitmap(origin: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val height = origin.getHeight()
        val width = origin.getWidth()
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
    }
}
