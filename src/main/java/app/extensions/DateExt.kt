/*
 * Formats Dates, and Longs read as epoch milliseconds, into text with SimpleDateFormat patterns.
 */
package app.extensions

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
fun Date.formatDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return SimpleDateFormat(pattern).format(this)
}

fun Long.formatTimestamp(format: String): String {
    // Each call builds its own formatter, using the default locale.
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(Date(this))
}
