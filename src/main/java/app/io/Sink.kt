package app.io

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/**
 * Closeable and Flushable, so close and flush may throw IOException.
 */
interface Sink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()
}
