package app.util

import app.core.StorageManager
import app.extensions.formatTimestamp
import java.io.File

/**
 * Appends timestamped lines to log/wallpaper.log in the app's storage folder. It writes to a file,
 * so callers run it off the main thread.
 */
object LogWriter {

    val logFile: File get() = File(StorageManager.storagePath, "log/wallpaper.log")

    /**
     * Synchronized so that lines from several threads do not interleave.
     */
    @Synchronized
    fun appendLog(text: String) {
        val file = logFile
        // Creates the log folder on first use and does nothing afterwards.
        file.parentFile?.mkdirs()
        file.appendText(System.currentTimeMillis().formatTimestamp("yyyy-MM-dd HH:mm:ss") + " " + text + "\n")
    }
}
