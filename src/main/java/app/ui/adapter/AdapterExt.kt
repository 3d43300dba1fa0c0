/*
 * Extension helpers for BaseQuickAdapter: one builds an empty-state view from an image, a tip and
 * a retry action, and two wrap item and child click listeners with a debounce. Each click helper
 * keeps its own cache keyed by view id. The first click for an id runs the action, and each click
 * reposts a Runnable that clears the id after debounceTime. So any click within debounceTime of
 * the previous one is dropped.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.ext.loadImage
import app.ui.ext.setClickAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talrozo.libs.R

fun BaseQuickAdapter<*, *>.setEmptyView(
    imageRes: Int = R.mipmap.img_zwhy, // 2 图片
    tip: String = "暂无数据",     // 3 文案
    reRefreshData: () -> Unit = DefaultRetryAction,     // 4 点击重试 lambda
) {
    // 加载了空视图布局
    val emptyView = LayoutInflater.from(context).inflate(R.layout.state_empty_layout, null)

    val ivNoData = emptyView.findViewById<ImageView>(R.id.ivNoData)

    // 设置默认图片
    ivNoData.loadImage(imageRes)

    val emptyStatusTextView = emptyView.findViewById<TextView>(R.id.emptyStatusTextView)
    emptyStatusTextView.text = tip

    // Only a tap on the image runs the retry lambda, not a tap elsewhere in the empty view.
    ivNoData.setClickAction {
        reRefreshData()
    }
    this.emptyView = emptyView
    // The view is attached but left disabled, so it stays hidden until a caller sets
    // isEmptyViewEnable to true.
    isEmptyViewEnable = false
}

fun <T> BaseQuickAdapter<T, *>.setOnItemChildClick(
    viewId: Int,
    debounceTime: Long = 0L,
    action: (View, Int, T?) -> Unit
) {
    // A new cache is made on each call and captured by the listener, so separate registrations
    // debounce independently.
    val clickCache = HashMap<Int, Runnable?>()
    addOnItemChildClickListener(viewId) { collectionAdapter, view, position ->
        onItemChildClickDebounced(clickCache, action, this, debounceTime, collectionAdapter, view, position)
    }

}

private fun <T> onItemChildClickDebounced(clickCache: HashMap<Int, Runnable?>, action: (View, Int, T?) -> Unit, adapter: BaseQuickAdapter<T, *>, debounceTime: Long, collectionAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // With debounceTime 500 and clicks at 0, 300 and 700 ms, only the first runs the action, and
    // the id clears at 1200 ms.
    if (!clickCache.containsKey(view.id)) {
        clickCache[view.id] =
            Runnable {
                removeChildClickCache(clickCache, view)
            }
        action.invoke(view, position, adapter.getItem(position))
    }
    // This runs on every click, even dropped ones, so the pending clear is cancelled and the
    // window restarts from this click.
    view.run {
        removeCallbacks(clickCache[view.id])
        postDelayed(clickCache[view.id], debounceTime)
    }
}

private fun removeChildClickCache(clickCache: HashMap<Int, Runnable?>, view: View) {
    clickCache.remove(view.id)
}

fun <T> BaseQuickAdapter<T, *>.setOnItemClick(debounceTime: Long = 0L, action: (View, Int, T?) -> Unit) {
    val clickCache = HashMap<Int, Runnable?>()
    setOnItemClickListener { collectionAdapter, view, position ->
        onItemClickDebounced(clickCache, action, this, debounceTime, collectionAdapter, view, position)
    }

}

private fun <T> onItemClickDebounced(clickCache: HashMap<Int, Runnable?>, action: (View, Int, T?) -> Unit, adapter: BaseQuickAdapter<T, *>, debounceTime: Long, collectionAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // Keyed by view id, so item views that share an id share one window whatever their position.
    if (!clickCache.containsKey(view.id)) {
        clickCache[view.id] =
            Runnable {
                removeItemClickCache(clickCache, view)
            }
        action.invoke(view, position, adapter.getItem(position))
    }
    view.run {
        removeCallbacks(clickCache[view.id])
        postDelayed(clickCache[view.id], debounceTime)
    }
}

private fun removeItemClickCache(clickCache: HashMap<Int, Runnable?>, view: View) {
    clickCache.remove(view.id)

}
