/*
 * Shows a three-column grid of wallpapers for a search keyword taken from the launching intent's
 * "title" extra, and hands that keyword to the view model. Refresh and load-more gestures become
 * view-model actions. Page results come back through observed state and are merged into one shared
 * list that also backs the adapter. Follow and collect events from the app-wide bus flip flags on
 * matching items in that list so the grid redraws with the new values.
 */
package com.evvelin.wallpaperapp.ui.page.search.result

import app.ui.adapter.setOnItemClick
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivitySearchResultBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.ui.page.detail.WallpaperDetailActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.event.CollectEvent
import app.event.FollowEvent
import app.flow.observeEvent
import app.flow.observeState
import app.extensions.putExtras
import app.extensions.getStringExtraOr
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.search.SearchResultUiState
import app.core.finishAllLoading
import app.core.applyPageData
import app.core.ToastUtil
import app.ui.ext.clickWithTrigger
import app.ui.ext.setGone
import app.ui.ext.setVisible

class SearchResultActivity : BaseVMActivity<SearchResultViewModel, ActivitySearchResultBinding>() {

    companion object {
        /**
         * A null title is still stored as the extra, and the non-activity branch adds NEW_TASK
         * because a plain context has no task to start the screen in.
         */
        fun start(context: Context, title: String?) {
            val intent = Intent(context,SearchResultActivity::class.java).putExtras("title" to title)
            if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Used both as the title-bar text and as the search keyword sent to the view model.
     */
    private var title = ""

    /**
     * The adapter holds this same list, so every change made here is what the grid draws.
     */
    private val wallpapers: ArrayList<WallpaperBean> = ArrayList()
    private val adapter = SearchResultAdapter(wallpapers)

    override fun initParams() {
        title = intent.getStringExtraOr("title")
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.title = title
        binding.titleBar.leftImageView.clickWithTrigger{
            finish()
        }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // The detail screen receives the whole loaded list plus the tapped index, so it can page
        // through the same results.
        adapter.setOnItemClick { _, position, _ ->
            val intent = Intent(this@SearchResultActivity, WallpaperDetailActivity::class.java)
                .putExtras("wallpaperBean" to wallpapers, "currentIndex" to position)
            if (this@SearchResultActivity !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this@SearchResultActivity.startActivity(intent)
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }

        // Pushes the keyword to the view model, so later Refresh and LoadMore actions work on this
        // search.
        viewModel.onViewAction(SearchResultAction.UpdateKeywords(title))
    }

    private fun onRefresh(it: RefreshLayout) {
        viewModel.onViewAction(SearchResultAction.Refresh)
    }
    private fun onLoadMore(it: RefreshLayout) {
        viewModel.onViewAction(SearchResultAction.LoadMore)
    }

    override fun startObserve() {
        // Toggles the follow flag on every item from the followed shop: 1 becomes 0, and any other
        // value, such as 0 or 2, becomes 1.
        LiveEventBus.get<FollowEvent>("FOLLOW_EVENT").observe(this) { event ->
            for (data in wallpapers) {
                if (event.shopId == data.shop_id) {
                    if (data.shop_follow_status == 1) {
                        data.shop_follow_status = 0
                    } else {
                        data.shop_follow_status = 1
                    }
                }
            }

            adapter.notifyDataSetChanged()
        }
        // Toggles is_collect only on items whose id matches goodsId, using the same 1-to-0,
        // else-to-1 rule.
        LiveEventBus.get<CollectEvent>("CollectEvent").observe(this) { event ->
            for (data in wallpapers) {
                if (event.goodsId == data.id) {
                    if (data.is_collect==1) {
                        data.is_collect = 0
                    } else {
                        data.is_collect = 1
                    }
                }
                adapter.notifyDataSetChanged()
            }

        }

        viewModel.events.observeEvent(this) { event ->
            when (event) {
                // Besides hiding the dialog, this also stops the pull-to-refresh and load-more
                // animations.
                SearchResultEvent.DismissLoading -> { //隐藏界面
                    dismissLoading()
                    binding.refreshLayout.finishAllLoading()
                }
                SearchResultEvent.ShowLoading -> {
                    showLoading()
                }
                is SearchResultEvent.ShowToast -> {
                    ToastUtil.showToast(event.message)
                }
            }
        }

        viewModel.state.observeState(this, SearchResultUiState::page, SearchResultUiState::results) { page, data ->
            if (data == null) {
                binding.refreshLayout.finishAllLoading()
                return@observeState
            }
            // Any page whose size is not 10 triggers finishLoadMoreWithNoMoreData() on the refresh layout.
            if (data.lists.size != 10) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            // The page number from the state is passed with the new items, so the merge can treat
            // a first page differently from later pages.
            binding.refreshLayout.applyPageData(data.lists, wallpapers, adapter, page)
            // Checked after the merge, so the empty view shows only when nothing at all has
            // loaded.
            if (wallpapers.isEmpty()) {
                binding.emptyView.root.setVisible()
            } else {
                binding.emptyView.root.setGone()
            }
        }
    }

    override fun loadData() {
        // Sends the same action as a pull-to-refresh.
        viewModel.onViewAction(SearchResultAction.Refresh)
    }
}
