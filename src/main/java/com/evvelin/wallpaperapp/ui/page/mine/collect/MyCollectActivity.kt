/*
 * Shows the user's collected wallpapers in a three-column grid with pull-to-refresh and load-more,
 * and sends each gesture to the view model as a CollectAction. The view model answers on two
 * streams. One-off CollectUiEvent values drive the loading dialog, the refresh spinner and toasts.
 * The page and list from CollectState fill the shared items list. isShowLoading is set before
 * every dispatch, so only an uncollect shows the blocking dialog, while refresh and load-more use
 * the layout's own spinner. A CollectEvent posted on the event bus removes the matching wallpaper
 * from the grid.
 */
package com.evvelin.wallpaperapp.ui.page.mine.collect

import app.ui.adapter.setOnItemClick
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityMyCollectBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.ui.page.detail.WallpaperDetailActivity
import app.event.CollectEvent
import app.flow.observeEvent
import app.flow.observeState
import app.extensions.putExtras
import com.lxj.xpopup.XPopup
import app.core.ToastUtil
import app.core.finishAllLoading
import app.core.applyPageData
import app.ui.ext.setClickAction

class MyCollectActivity : BaseVMActivity<MyCollectViewModel, ActivityMyCollectBinding>() {

    /**
     * Same list instance is given to the adapter and to applyPageData, and is passed whole to the
     * detail screen.
     */
    private val items = arrayListOf<WallpaperBean>()
    private val adapter = MyCollectAdapter(items)

    override fun startObserve() {
        LiveEventBus.get<CollectEvent>("CollectEvent").observe(this) { event ->
            val element = items.firstOrNull { it.id == event.goodsId } ?: return@observe
            adapter.remove(element)
        }

        viewModel.events.observeEvent(this) { event ->
            when (event) {
                CollectUiEvent.HideLoading -> {
                    // Loading dialogs are only shown or dismissed while isShowLoading is set.
                    if (isShowLoading) {
                        dismissLoading()
                    }
                    // Runs even when isShowLoading is off, so the refresh spinner always
                    // stops.
                    binding.refreshLayout.finishAllLoading()
                }

                CollectUiEvent.ShowLoading -> {
                    if (isShowLoading) {
                        showLoading()
                    }
                }

                is CollectUiEvent.ShowToast -> {
                    ToastUtil.showToast(event.message)
                }
            }
        }
        // Runs when page or items change; a null list is skipped.
        viewModel.uiState.observeState(this, CollectState::page, CollectState::items) { page, list ->
            if (list == null) return@observeState
            // more == 0 marks the last page, so further load-more is disabled, but the page's data
            // is still applied below.
            if (list.more == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // applyPageData takes the page number, so it can tell a first page from a load-more page
            // in items.
            binding.refreshLayout.applyPageData(list.lists, items, adapter, page)
        }
    }

    override fun loadData() {
        // Off here because ShowLoading is ignored while the flag is false, so the first load shows
        // no dialog.
        isShowLoading = false
        viewModel.dispatch(CollectAction.Refresh)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.leftImageView.setClickAction { this@MyCollectActivity.finish() }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // Refresh and load-more both clear the flag, because the layout already shows its own
        // spinner.
        binding.refreshLayout.setOnRefreshListener {
            isShowLoading = false
            viewModel.dispatch(CollectAction.Refresh)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            isShowLoading = false
            viewModel.dispatch(CollectAction.LoadMore)
        }
        // Passes the entire loaded list plus the tapped position, not the single item.
        adapter.setOnItemClick { _, position, _ ->
            val intent = Intent(this@MyCollectActivity, WallpaperDetailActivity::class.java).putExtras(
                "wallpaperBean" to items,
                "currentIndex" to position
            )
            // Starting from a context that is not an activity requires a new task
            if (this@MyCollectActivity !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            this@MyCollectActivity.startActivity(intent)
        }
        // Only confirming the popup calls cancelCollect; returning true marks the long press
        // handled.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            val bean = this@MyCollectActivity.adapter.getItem(position)
            XPopup.Builder(this)
                .asConfirm("是否取消收藏?", "") { cancelCollect(bean) }
                .show()
            return@setOnItemLongClickListener true
        }
    }

    private fun cancelCollect(item: WallpaperBean?) {
        // Set before dispatching so the ShowLoading and HideLoading events for this request show
        // and dismiss the dialog; a null item sends a null goodsId.
        isShowLoading = true
        viewModel.dispatch(CollectAction.CollectGoods(item?.id))
    }

    companion object
}
