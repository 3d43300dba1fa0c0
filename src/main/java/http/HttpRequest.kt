package http

import app.config.ApiConfig
import app.extensions.GsonUtils
import app.extensions.toJson
import app.result.ApiException
import com.google.gson.JsonParser
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import v4.ApiResult

/**
 * One request to a path under the base URL of the ApiConfig. add puts a query parameter on a GET,
 * a form field on postForm and a JSON field on postJson; the config's headers and common params
 * (extras) are read again for every request.
 */
class HttpRequest private constructor(private val method: Method, private val path: String) {

    private enum class Method { GET, FORM, JSON }

    private val query = LinkedHashMap<String, Any?>()
    private val fields = LinkedHashMap<String, Any?>()

    /**
     * On a GET the value becomes a query parameter; on either POST it becomes a body field. A
     * later add with the same key replaces the earlier value.
     */
    fun add(key: String, value: Any?) = apply { (if (method == Method.GET) query else fields)[key] = value }

    fun addAll(map: Map<String, Any?>) = apply { map.forEach { (k, v) -> add(k, v) } }

    /**
     * This always goes to the URL, even on a POST, and the common extras never join it there.
     */
    fun addQuery(key: String, value: Any?) = apply { query[key] = value }

    /** Runs the request on subscription and emits the result once. */
    fun <T> parse(type: Type): Observable<ApiResult<T>> = Observable.fromCallable { execute<T>(type) }

    /**
     * Sends the request on the calling thread and reads the envelope. Every code goes to
     * onResponseCode; a code that is not a success code throws ApiException.
     */
    fun <T> execute(type: Type): ApiResult<T> {
        // The two are joined as plain strings, so the base URL must end in "/" and the path must
        // not start with one. An invalid result makes toHttpUrl throw.
        val url = (config.baseUrl + path).toHttpUrl().newBuilder()
        // Map plus lets the right side win, so a request key overrides an extra with the same
        // name. A null value is sent as an empty string.
        val extras = config.extras
        (if (method == Method.GET) extras + query else query).forEach { (k, v) ->
            url.addQueryParameter(k, v?.toString().orEmpty())
        }
        val body = when (method) {
            Method.GET -> null
            Method.FORM -> FormBody.Builder().apply {
                (extras + fields).forEach { (k, v) -> add(k, v?.toString().orEmpty()) }
            }.build()
            Method.JSON -> (extras + fields).toJson().toRequestBody("application/json; charset=utf-8".toMediaType())
        }
        // The verb follows the body: with no body it is GET, with any body it is POST.
        val request = Request.Builder().url(url.build()).method(if (body == null) "GET" else "POST", body)
        // header() replaces an earlier value of the same name, so a config header overrides one
        // already set.
        config.headers.forEach { (k, v) -> request.header(k, v) }
        // A non-2xx status throws IOException before the envelope is read. use closes the response
        // either way.
        client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            return read(response.body!!.string(), type)
        }
    }

    private fun <T> read(text: String, type: Type): ApiResult<T> {
        // Throws when the body is not a JSON object, for example an HTML error page.
        val json = JsonParser.parseString(text).asJsonObject
        // The first code key present wins. If none is present, firstNotNullOf throws
        // NoSuchElementException.
        val code = config.codeKeys.firstNotNullOf { json.get(it) }.asInt
        // A JSON null msg is skipped and the next key is tried. With no msg at all it becomes "".
        val msg = config.msgKeys.firstNotNullOfOrNull { json.get(it)?.takeUnless { e -> e.isJsonNull } }?.asString.orEmpty()
        // JSON null data counts as absent, so ApiResult.data is null rather than parsed.
        val data = json.get(config.dataKey)?.takeUnless { it.isJsonNull }
        // This runs before the success check, so failure codes such as a refused token reach it
        // too.
        config.onResponseCode(code)
        if (code !in config.successCodes) throw ApiException(code, msg)
        return ApiResult(code, msg, data?.let { GsonUtils.gson.fromJson<T>(it, type) })
    }

    companion object {
        /**
         * Both are set only by init; any request made before init throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var config: ApiConfig
        private lateinit var client: OkHttpClient

        /** The base URL that the paths are joined to. */
        val baseUrl: String get() = config.baseUrl

        /** Called once at start (AppInitializer). */
        fun init(apiConfig: ApiConfig) {
            config = apiConfig
            client = OkHttpClient.Builder().also { apiConfig.configure(it) }.build()
        }

        fun get(path: String) = HttpRequest(Method.GET, path)

        fun postForm(path: String) = HttpRequest(Method.FORM, path)

        fun postJson(path: String) = HttpRequest(Method.JSON, path)
    }
}
