package v4

/**
 * One answer of the server whose code is a success code: code, msg and the parsed data.
 */
class ApiResult<T>(val code: Int, val message: String, val data: T?)
