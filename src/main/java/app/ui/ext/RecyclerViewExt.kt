/*
 * Chainable RecyclerView helpers that set the adapter, turn off item animations and choose a
 * layout manager from a span count and a staggered flag.
 */
package app.ui.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talrozo.libs.utils.common.anim.DefaultItemNoAnimAnimator
import com.talrozo.libs.utils.common.view.SafeGridLayoutManager
import com.talrozo.libs.utils.common.view.SafeLinearLayoutManager
import com.talrozo.libs.utils.common.view.SafeStaggeredGridLayoutManager

fun RecyclerView.bindAdapter(adapter: RecyclerView.Adapter<*>): RecyclerView {
    setAdapter(adapter)
    return this
}
fun RecyclerView.disableItemAnimation(){
    // All durations are zero and change animations are off, so added, removed and updated rows
    // appear at once without a fade.
    itemAnimator = DefaultItemNoAnimAnimator().apply {
        supportsChangeAnimations = false
        addDuration = 0
        changeDuration = 0
        removeDuration = 0
    }
}
fun RecyclerView.useLayoutManager(
    spanCount: Int = 0,//0为线性布局，非0为网格
    useStaggered : Boolean = false //是否使用瀑布流
): RecyclerView {
    // A linear manager is set first and then replaced as needed: spanCount 3 gives a 3-column
    // grid, and useStaggered replaces that grid.
    layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    if (0 != spanCount) {
        layoutManager = SafeGridLayoutManager(context, spanCount)
    }
    if (useStaggered) {
        // The staggered manager takes spanCount directly as its number of vertical columns.
        layoutManager = SafeStaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
    }
    return this
}
