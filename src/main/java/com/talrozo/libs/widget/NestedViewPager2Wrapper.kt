/*
 * Hosts one child inside a ViewPager2 and decides per gesture whether that child or the nearest
 * ancestor ViewPager2 gets the touch. On each intercept check it finds the ancestor pager and
 * stops early if the child cannot scroll along the pager's orientation. Otherwise it blocks
 * interception on down, then on move hands control back or keeps it depending on the dominant
 * direction and whether the child can scroll that way.
 */
package com.talrozo.libs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedViewPager2Wrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private fun canScrollChild(orientation: Int, delta: Float): Boolean {
        // The finger delta is negated, so a positive drag asks whether the child can scroll toward
        // negative offsets; a zero delta gives direction 0.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        // Walks up until it finds a ViewPager2 or a parent that is not a View.
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    private fun updateParentIntercept(event: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation
        if (!canScrollChild(orientation, -1f) && !canScrollChild(orientation, +1f)) {
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Motion along the pager's axis is halved; for a horizontal pager, dx 40 and dy 25
                // give 20 against 25, so once past the slop the parent may intercept.
                val scaleX = (if (isVpHorizontal) .5f else 1f) * abs(dx)
                val scaleY = (if (isVpHorizontal) 1f else .5f) * abs(dy)
                if (scaleX > touchSlop || scaleY > touchSlop) {
                    if (isVpHorizontal == (scaleY > scaleX)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // A drag along the pager's axis stays with the child only while the child
                        // can still scroll in that direction.
                        if (canScrollChild(orientation, if (isVpHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        updateParentIntercept(e)
        // The wrapper only adjusts its parents' interception and leaves its own decision to
        // FrameLayout.
        return super.onInterceptTouchEvent(e)
    }
}
