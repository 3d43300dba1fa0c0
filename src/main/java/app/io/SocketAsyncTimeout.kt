package app.io

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(val socket: Socket) : AsyncTimeout() {
    /**
     * Closing the socket ends blocked reads and writes; a failure to close is only logged.
     */
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            PlatformLogger.getLogger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Other AssertionErrors are rethrown; only the case the helper matches is logged.
            if (AssertionUtil.isAndroidGetsocknameError(e)) {
                PlatformLogger.getLogger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
    /**
     * The cause is attached only when one is given.
     */
    override fun newTimeoutException(cause: IOException?): IOException {
        return SocketTimeoutException("timeout").apply {
            if (cause != null) {
                initCause(cause)
            }
        }
    }
}
