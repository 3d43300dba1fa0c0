/*
 * Describes an API setup: success codes, key names for code, message and data, a base URL, headers
 * and extras, plus a response-code callback and an OkHttp builder hook.
 */
package app.config

import okhttp3.OkHttpClient

interface ApiConfig {

    /**
     * 外部被访问的一些api请求返回结构中包含的系统错误码
     */
    val successCodes: IntArray

    val msgKeys: ArrayList<String>

    val codeKeys: ArrayList<String>

    val baseUrl: String

    val dataKey: String

    val headers: Map<String, String>
        get() = ApiConfigDefaults.defaultHeaders(this)

    val extras: Map<String, Any?>
        get() = ApiConfigDefaults.defaultExtras(this)

    fun onResponseCode(code: Int)

    fun configure(builder: OkHttpClient.Builder)

    /**
     * Both defaults return empty maps, which implementers get unless they override.
     */
    object ApiConfigDefaults {
        fun defaultExtras(config: ApiConfig): Map<String, Any?> {
            return mapOf()
        }

        fun defaultHeaders(config: ApiConfig): Map<String, String> {
            return mapOf()
        }
    }
}
