/*
 * uploadFile runs upload on a new thread named oss-upload and routes any exception to onError, or
 * the returned object URL to onSuccess. upload builds a random key, PUTs the file and reads the
 * URL out of the JSON reply.
 */
package app.util

import com.google.gson.JsonParser
import http.HttpRequest
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.UUID
import kotlin.concurrent.thread
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads a file to the object store: a PUT of its bytes to oss/<key> under the base URL, which
 * answers {"code":1,"data":"<url of the object>"}. Both callbacks run on the upload thread.
 */
object OssUploader {
    private val client by lazy { OkHttpClient() }

    fun uploadFile(path: String?, onSuccess: (url: String) -> Unit, onError: (Throwable) -> Unit) {
        thread(name = "oss-upload") {
            val url = try {
                upload(File(path ?: throw IOException("No file to upload")))
            } catch (e: Exception) {
                onError(e)
                return@thread
            }
            // Called outside the try, so an exception thrown by onSuccess is not handed to
            // onError.
            onSuccess(url)
        }
    }

    private fun upload(file: File): String {
        // E.g. photo.png gives avatar/<uuid>.png; a file with no extension gets no dot.
        val key = "avatar/" + UUID.randomUUID() + file.extension.let { if (it.isEmpty()) "" else ".$it" }
        val type = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
        val request = Request.Builder().url(HttpRequest.baseUrl + "oss/" + key).put(file.asRequestBody(type)).build()
        // A non-2xx status, or a JSON code other than 1, throws IOException carrying the server's
        // msg when present, which reaches onError.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val json = JsonParser.parseString(response.body!!.string()).asJsonObject
            if (json.get("code")?.asInt != 1) throw IOException(json.get("msg")?.asString ?: "upload failed")
            return json.get("data").asString
        }
    }
}
