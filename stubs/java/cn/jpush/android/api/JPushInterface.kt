// Stand-in for the JPush Android SDK (cn.jpush.android), which no registry serves here. Push is not
// rebuilt: the device gets no registration id unless a test sets one.
package cn.jpush.android.api

import android.content.Context
import android.util.Log

object JPushInterface {
    private var debugMode = false
    private var initialized = false
    private var registrationId = ""

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    @JvmStatic
    fun init(context: Context) {
        // Sets a flag only; the real init starts registration with JPush.
        initialized = true
        if (debugMode) Log.d("JPush", "init ${context.packageName}")
    }

    /** The id push servers know this device by; "" until init has run and registration succeeded. */
    @JvmStatic
    fun getRegistrationID(context: Context): String = if (initialized) registrationId else ""

    /** Test hook, not in the real SDK: the registration id the push service hands out. */
    @JvmStatic
    fun setRegistrationIDForTest(id: String) {
        registrationId = id
    }
}
