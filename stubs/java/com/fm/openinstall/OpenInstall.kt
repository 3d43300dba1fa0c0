// Stand-in for OpenInstall (com.fm.openinstall), which no registry serves here. Attribution is not
// rebuilt: installs carry no data and no intent is a wake-up, unless a test sets data.
package com.fm.openinstall

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData

object OpenInstall {
    private val main get() = Handler(Looper.getMainLooper())
    private var initialized = false
    private var installData = AppData("", "")
    private var wakeUpData: AppData? = null
    private val waiting = ArrayList<AppInstallAdapter>()

    @JvmStatic
    fun init(context: Context) {
        initialized = true
        waiting.forEach(::getInstall)
        waiting.clear()
    }

    /** Hands the install's data (empty when there is none) to [adapter] on the main thread, once init has run. */
    @JvmStatic
    fun getInstall(adapter: AppInstallAdapter) {
        if (!initialized) return run { waiting += adapter }
        // Returns the data set by tests; the real SDK fetches it from OpenInstall.
        val data = installData
        main.post { adapter.onInstall(data) }
    }

    /** For an intent that opened the app from a link: hands its data to [adapter] and returns true. */
    @JvmStatic
    fun getWakeUp(intent: Intent?, adapter: AppWakeUpAdapter): Boolean {
        val data = wakeUpData?.takeIf { initialized && intent != null } ?: return false
        main.post { adapter.onWakeUp(data) }
        return true
    }

    /** Test hook, not in the real SDK: the data the install link carried. */
    @JvmStatic
    fun setInstallDataForTest(channel: String, data: String) {
        installData = AppData(channel, data)
    }

    /** Test hook, not in the real SDK: the data of the link that wakes the app; null: no link. */
    @JvmStatic
    fun setWakeUpDataForTest(data: AppData?) {
        wakeUpData = data
    }
}
