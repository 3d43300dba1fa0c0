package app.util

import app.extensions.GsonUtils
import app.extensions.toJson
import com.evvelin.wallpaperapp.model.bean.UserBean
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.tencent.mmkv.MMKV

/**
 * The signed-in user and token, the first-start flag and the wallpaper the service showed last,
 * kept in MMKV so that they survive a restart.
 */
object UserManager {
    private const val KEY_USER = "user"
    private const val KEY_TOKEN = "token"
    private const val KEY_FIRST_START = "first_start"
    private const val KEY_CHANGE_IMAGE = "change_image"

    /**
     * Fetched on each access, so MMKV.initialize in AppInitializer must have run first.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun getUser(): UserBean? = read(KEY_USER, UserBean::class.java)

    fun saveUser(user: UserBean?) = write(KEY_USER, user)

    /** "" when nobody is signed in. */
    fun getToken(): String = kv.decodeString(KEY_TOKEN, null).orEmpty()

    fun saveToken(token: String?) = write(KEY_TOKEN, token)

    fun clearLogin() {
        kv.removeValueForKey(KEY_USER)
        kv.removeValueForKey(KEY_TOKEN)
    }

    /**
     * True until markFirstStartDone runs, and true again if the store is cleared.
     */
    fun isFirstStart(): Boolean = kv.decodeBool(KEY_FIRST_START, true)

    fun markFirstStartDone() {
        kv.encode(KEY_FIRST_START, false)
    }

    /** The token query that H5 page URLs take, e.g. "?token=abc". */
    fun urlSuffix(): String = "?token=${getToken()}"

    /** The wallpaper that ChangeWallpaperService set last; the next change starts after it. */
    var changeImage: WallpaperBean?
        get() = read(KEY_CHANGE_IMAGE, WallpaperBean::class.java)
        set(value) = write(KEY_CHANGE_IMAGE, value)

    /**
     * Parses the JSON that write stored; the token, a plain string, is read with decodeString
     * instead.
     */
    private fun <T> read(key: String, type: Class<T>): T? =
        kv.decodeString(key, null)?.let { GsonUtils.gson.fromJson(it, type) }

    private fun write(key: String, value: Any?) {
        // A null value removes the key, so later reads return null. Strings are stored as they
        // are, anything else as JSON.
        if (value == null) kv.removeValueForKey(key)
        else kv.encode(key, value as? String ?: value.toJson())
    }
}
