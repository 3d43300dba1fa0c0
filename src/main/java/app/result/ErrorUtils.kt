package app.result

import com.blankj.utilcode.util.LogUtils
import java.io.IOException

/**
 * The errors of a request: the text shown to the user, and the log.
 */
object ErrorUtils {

    /** The server's message for a failure code; a fixed text for network errors. */
    fun message(e: Throwable): String = when (e) {
        is ApiException -> e.msg
        is IOException -> "网络连接失败，请稍后重试"
        else -> e.message ?: e.toString()
    }

    /**
     * Only logs, and LogUtils writes nothing unless AppInitializer turned logging on; the user
     * sees nothing.
     */
    fun report(e: Throwable) {
        LogUtils.e(e)
    }
}
