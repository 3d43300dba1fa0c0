/*
 * Holds one Gson instance, built on first use and then shared.
 */
package app.extensions

import com.google.gson.Gson

object GsonUtils {
    val gson by lazy { Gson() }
}
