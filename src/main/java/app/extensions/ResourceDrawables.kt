/*
 * Resource lookup shortcuts for Context, View and Fragment receivers.
 */
package app.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment

fun Context.getDrawable2(id: Int): Drawable = resources.getDrawable(id)

fun Context.getString2(id: Int) = resources.getString(id)

fun View.getViewDrawable(id: Int) = context.getDrawable2(id)

/**
 * Throws when the Fragment is not attached, because context is then null.
 */
fun Fragment.getFragmentString(id: Int) = context!!.getString2(id)
