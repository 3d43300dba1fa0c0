/*
 * Sets bold text and resizes a TextView's compound drawables. Each of the four slots is resolved
 * through getCompoundDrawable, given the same bounds, and then set back on the view.
 */
package app.ui.ext

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.extensions.getViewDrawable

fun TextView.setBold(isBold: Boolean) {
    typeface = if (isBold)
        Typeface.defaultFromStyle(Typeface.BOLD)
    else
        Typeface.defaultFromStyle(Typeface.NORMAL)
}
/**
 * A non-zero resource id loads a fresh drawable, while 0 reuses the drawable already in that slot
 * (0 left, 1 top, 2 right, 3 bottom), which may be null.
 */
fun getCompoundDrawable(
    @DrawableRes drawable: Int,
    drawableIndex:Int,
    textView:TextView,
): Drawable? {
    return if (drawable != 0) {
        textView.getViewDrawable(drawable)
    } else {
        if(textView.compoundDrawables.isNotEmpty())
            textView.compoundDrawables[drawableIndex]
        else null
    }
}
fun TextView.setCompoundDrawableBounds(
    width: Int,
    height: Int,
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
):TextView {
    // Every drawable gets the same bounds at the origin; for example, width 24 and height 24 give
    // Rect(0, 0, 24, 24).
    val rect = Rect(0, 0, width, height)
    //这四个位置按顺时针排列
    val leftDrawable = getCompoundDrawable(left, 0,this)
    leftDrawable?.bounds = rect
    val topDrawable = getCompoundDrawable(top, 1,this)
    topDrawable?.bounds = rect
    val rightDrawable = getCompoundDrawable(right, 2,this)
    rightDrawable?.bounds = rect
    val bottomDrawable = getCompoundDrawable(bottom, 3,this)
    bottomDrawable?.bounds = rect

    // setCompoundDrawables uses each drawable's own bounds, so the bounds must be set before this
    // call.
    setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    return this
}
