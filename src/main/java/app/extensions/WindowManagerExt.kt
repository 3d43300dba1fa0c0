/*
 * Looks up the WindowManager system service, returning null when the Context cannot supply it.
 */
package app.extensions

import android.content.Context
import android.view.WindowManager
import androidx.core.content.ContextCompat

fun Context.getWindowManager(): WindowManager? {
    return ContextCompat.getSystemService(this, WindowManager::class.java)
}
