package app.pager

/**
 * Scroll callbacks of CustomLayoutManager.
 */
interface ScrollCallback {
    /** The pager came to rest on position; isBottom tells whether it is the last page. */
    fun onScroll(position: Int, isBottom: Boolean)

    /** activeDrag is true while the user drags; draggingState is RecyclerView's scroll state. */
    fun onStateChanged(activeDrag: Boolean, draggingState: Int)
}

/**
 * Page callbacks of CustomLayoutManager.
 */
interface PageChangeListener {
    /**
     * Reported for the page that became current; isBottom is true on the last page.
     */
    fun onPageSelected(position: Int, isBottom: Boolean)

    /** The page at position left the screen; isNext tells whether the pager moved forward. */
    fun onPageRelease(isNext: Boolean, position: Int)
}
