/*
 * Keeps the Application and a wrapped application context in process-wide holders and offers a
 * short toast helper. Its init also prepares the storage directories.
 */
package app.core

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils

object ToastUtil {

    private lateinit var application: Application

    private lateinit var globalContext: Context

    fun getApplication(): Application = application

    fun getGlobalContext(): Context = globalContext

    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    fun showToast(text: String) {
        ToastUtils.showShort(text)
    }

    /**
     * Repeated calls keep the first Application and context but run StorageManager.init again.
     */
    fun init(application: Application) {
        if (!this::application.isInitialized) {
            this.application = application
        }
        if (!this::globalContext.isInitialized) {
            globalContext = application.applicationContext.let { AppContextWrapper(it) }
        }
        StorageManager.init()
    }

}
