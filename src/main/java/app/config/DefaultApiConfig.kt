/*
 * Fallback settings: success code 1, keys "code", "msg" and "data", an empty base URL, and
 * callbacks that do nothing.
 */
package app.config

import okhttp3.OkHttpClient

internal class DefaultApiConfig : ApiConfig {
    /**
     * Each getter builds a new array or list on every read, so changes to one do not persist.
     */
    override val successCodes: IntArray
        get() = intArrayOf(1)
    override val codeKeys: ArrayList<String>
        get() = arrayListOf("code")
    override val msgKeys: ArrayList<String>
        get() = arrayListOf("msg")
    override val baseUrl: String
        get() = ""
    override val dataKey: String
        get() = "data"

    override fun onResponseCode(code: Int) {
    }

    override fun configure(builder: OkHttpClient.Builder) {
    }
}
