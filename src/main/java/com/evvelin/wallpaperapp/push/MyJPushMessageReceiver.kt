/*
 * Extends the JPush message receiver unchanged, keeping every library callback's default behavior.
 */
package com.evvelin.wallpaperapp.push

import cn.jpush.android.service.JPushMessageReceiver

class MyJPushMessageReceiver : JPushMessageReceiver()
