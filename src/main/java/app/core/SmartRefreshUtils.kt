package app.core

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 结束 SmartRefreshLayout 的刷新和加载状态
 */
fun SmartRefreshLayout.finishAllLoading() {
    finishRefresh()
    finishLoadMore()
}

/**
 * 将下拉刷新、上拉加载的数据，添加到原有数据
 * @param list 返回的数据
 * @param data 数据起始数据（以前的数据）
 * @param adapter
 * @param page 当前下拉刷新还是上拉加载 当前页码 不为1说明为上拉加载 = 1说明为刷新
 * @param pageSize 每页数量
 */
fun <T> SmartRefreshLayout.applyPageData(
    list: List<T>?,
    data: MutableList<T>,
    adapter: BaseQuickAdapter<*, *>,
    page: Int,
    pageSize: Int = 10
) {
    // A null list counts as size 0, so a null or short page (for example 7 items with pageSize 10)
    // takes this first branch.
    if ((list?.size ?: 0) < pageSize) {
        // 没有更多了
        finishLoadMoreWithNoMoreData()
        // 不允许加载
        setNoMoreData(true)
    } else {
        // 允许加载
        setNoMoreData(false)
    }
    // Page 1 replaces everything in data; any other page appends to it.
    if (page == 1) {
        // A first page also ends the refresh, and a full one leaves loading more enabled.
        finishRefresh()
        data.clear()
        if (list.isNullOrEmpty()) {
            adapter.isEmptyViewEnable = true
        } else {
            list.forEach {
                // Items must be non-null, because !! throws on a null one.
                data.add(it!!)
            }
        }
        adapter.notifyDataSetChanged()
    } else {
        // 结束加载
        finishLoadMore()
        // An empty page returns without notifying the adapter, while a null page skips the loop
        // but still notifies.
        if (list?.size == 0) return
        list?.forEach {
            data.add(it!!)
        }
        adapter.notifyDataSetChanged()
    }
}
