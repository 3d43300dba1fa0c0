package app.result

/**
 * A response whose code is not a success code, with the server's code and message.
 */
class ApiException(val code: Int, val msg: String) : RuntimeException(msg)
