// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves here. Written from
// the app's call.
package me.jessyan.autosize.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object ScreenUtils {
    /** The display's full size in pixels, system bars included: [width, height]. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray {
        val size = Point()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(size)
        return intArrayOf(size.x, size.y)
    }
}
