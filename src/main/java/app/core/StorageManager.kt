/*
 * Chooses an app storage root and creates fixed temp, download, cache and share subdirectories
 * beneath it.
 */
package app.core

import java.io.File

object StorageManager {

    var storagePath: String = ""
        private set
    /**
     * Each lazy path is built once from storagePath on first read, so init must run before any of
     * them is read.
     */
    val tempDir: String by lazy {
        storagePath + "/temp"
    }
    val downloadDir: String by lazy {
        storagePath + "/download"
    }
    val cacheDir: String by lazy {
        storagePath + "/cache"
    }
    val shareDir: String by lazy {
        storagePath + "/share"
    }

    private fun ensureDirExists(path: String) {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * Needs the global context that ToastUtil.init sets, and ToastUtil.init calls this method
     * right after setting it.
     */
    fun init() {
        // Prefer external app storage, fall back to internal files dir
        storagePath = ToastUtil.getGlobalContext().getExternalFilesDir(null)?.absolutePath
            ?: ToastUtil.getGlobalContext().filesDir.absolutePath
        ensureDirExists(storagePath)
        ensureDirExists(tempDir)
        ensureDirExists(downloadDir)
        ensureDirExists(cacheDir)
        ensureDirExists(shareDir)
    }
}
