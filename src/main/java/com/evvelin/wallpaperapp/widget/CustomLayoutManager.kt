/*
 * Pages a RecyclerView by attaching a PagerSnapHelper whenever the manager joins a RecyclerView,
 * and releasing it when it leaves. Each scroll call records its signed offset. A child leaving the
 * window is reported with the direction that offset gives. When scrolling goes idle, the snapped
 * view's position is reported, along with whether it is the last item.
 */
package com.evvelin.wallpaperapp.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.pager.PageChangeListener
import app.pager.ScrollCallback

/**
 * A pager of full-page items: a fling or drag always settles on one whole item. The callbacks
 * report the page it settles on and the pages that leave the screen.
 */
class CustomLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * One helper per manager; it is tied to the RecyclerView only between the two window callbacks
     * below.
     */
    private val snapHelper = PagerSnapHelper()
    private var scrollCallback: ScrollCallback? = null
    private var pageChangeListener: PageChangeListener? = null

    /** The last scroll offset: positive when moving towards later items. */
    private var lastDelta = 0

    private val childListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {}

        override fun onChildViewDetachedFromWindow(view: View) {
            // A zero offset counts as moving forward. Position comes from the manager, so a view
            // removed from the adapter can report NO_POSITION.
            pageChangeListener?.onPageRelease(lastDelta >= 0, getPosition(view))
        }
    }

    fun setScrollCallback(callback: ScrollCallback?) {
        scrollCallback = callback
    }

    fun setOnPageChangeListener(listener: PageChangeListener?) {
        pageChangeListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        // Added on attach and removed on detach, so only the attached RecyclerView produces
        // release reports.
        view.addOnChildAttachStateChangeListener(childListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnChildAttachStateChangeListener(childListener)
        snapHelper.attachToRecyclerView(null)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Sent for every state change; the first argument is true only while the user is dragging.
        scrollCallback?.onStateChanged(state == RecyclerView.SCROLL_STATE_DRAGGING, state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        // null when nothing is laid out, such as an empty adapter; then neither listener is
        // called.
        val page = snapHelper.findSnapView(this) ?: return
        val position = getPosition(page)
        // With itemCount 10, a snap onto position 9 gives true.
        val isBottom = position == itemCount - 1
        scrollCallback?.onScroll(position, isBottom)
        pageChangeListener?.onPageSelected(position, isBottom)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Set before the scroll, because children detach while super scrolls, and the listener
        // must see this scroll's direction.
        lastDelta = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        lastDelta = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
