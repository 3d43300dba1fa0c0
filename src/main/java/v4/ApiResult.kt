package v4

/**
 * One answer of the server whose code is a success code: code, msg and the parsed data.
 * data is read as a property or through getData().
 */
class ApiResult<T>(val code: Int, val message: String, @get:JvmName("data") val data: T?) {
    fun getData(): T? = data
}
