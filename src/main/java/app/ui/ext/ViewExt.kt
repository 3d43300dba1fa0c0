/*
 * Provides View helpers for clicks, dp conversion, visibility and margins, plus a click throttle.
 * clickWithTrigger runs the block on the first click, then holds the view in the shared
 * pendingRunnables map until delay ms pass with no further click.
 */
package app.ui.ext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.touch.TouchFeedbackListener
import java.util.HashMap

infix fun View.setClickAction(action: (View) -> Unit){
    setOnClickListener { action.invoke(it) }
}
fun View.dpToPx(dp:Int):Int{
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.625 gives 26.25
    // + 0.5, which becomes 26.
    return (dp * scale + 0.5f).toInt()
}
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE
    else View.GONE
}
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE
    else View.INVISIBLE
}
fun View.setVisible() {
    visibility =  View.VISIBLE
}
fun View.setGone() {
    visibility =  View.GONE
}
fun View.setInvisible() {
    visibility =  View.INVISIBLE
}
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int):View {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // Int.MAX_VALUE for a side keeps that side's current margin.
    if (left != Int.MAX_VALUE) params.leftMargin = left
    if (top != Int.MAX_VALUE) params.topMargin = top
    if (right != Int.MAX_VALUE) params.rightMargin = right
    if (bottom != Int.MAX_VALUE) params.bottomMargin = bottom
    // Assigning layoutParams again makes the view lay out anew with the changed margins.
    layoutParams = params
    return this
}
/**
 * The map is keyed by the view itself and shared by every view, so each view has at most one
 * pending reset, and list rows that share an id lock apart.
 */
private val pendingRunnables = HashMap<View, Runnable>()
fun View.clickWithTrigger(delay: Long = 500, block: (View) -> Unit){
    // A TextView also gets a TouchFeedbackListener, which replaces any touch listener set before.
    if(this is TextView) setOnTouchListener(TouchFeedbackListener())
    this.setOnClickListener {
        if (!pendingRunnables.containsKey(this)) {
            pendingRunnables[this] = Runnable { pendingRunnables.remove(this) }
            block(it)
        }
        // Every click reposts the reset, ignored clicks included, so the lock lasts until delay ms
        // after the last click. With 500 ms, clicks at 0, 300 and 700 ms run the block only once,
        // and the block can run again only after 1200 ms.
        this.removeCallbacks(pendingRunnables[this])
        this.postDelayed(pendingRunnables[this], delay)
    }
}
