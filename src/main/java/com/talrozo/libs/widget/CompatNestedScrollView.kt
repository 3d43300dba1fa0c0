/*
 * A NestedScrollView that reports every scroll position change to one optional callback property.
 */
package com.talrozo.libs.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class CompatNestedScrollView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attributeSet, defStyleAttr) {

    var onScroll: ((left: Int, top: Int, oldLeft: Int, oldTop: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after the base handler has run, passing the new offsets first and the previous ones
        // second; nothing happens while the callback is unset.
        onScroll?.invoke(l, t, oldl, oldt)
    }
}
