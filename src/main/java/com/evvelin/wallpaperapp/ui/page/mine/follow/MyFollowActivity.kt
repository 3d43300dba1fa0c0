/*
 * Lists the shops the user follows, with pull-to-refresh and load-more paging. The user can
 * unfollow a shop after a confirm dialog, or tap a row to open that shop's page. Gestures become
 * MyFollowAction calls to the view model. The view model answers with events for loading, paging
 * end and toasts, and with state carrying the page number and list, which applyPageData merges
 * into followList. The isShowLoading flag is set before each action and decides whether the
 * loading dialog appears: it is off for refresh and load-more, and on for unfollow. A FollowEvent
 * on the bus removes the matching row.
 */
package com.evvelin.wallpaperapp.ui.page.mine.follow

import app.ui.adapter.setOnItemClick
import app.ui.adapter.setOnItemChildClick
import app.ui.adapter.setEmptyView
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityMyFollowBinding
import com.evvelin.wallpaperapp.model.bean.MyFollowBean
import com.evvelin.wallpaperapp.ui.page.user.OtherUserInfoActivity
import app.event.FollowEvent
import app.flow.observeEvent
import app.flow.observeState
import app.extensions.startActivity
import com.lxj.xpopup.XPopup
import app.core.finishAllLoading
import app.core.applyPageData
import app.core.ToastUtil.showToast
import app.ui.ext.bindAdapter
import app.ui.ext.setClickAction
import app.ui.ext.useLayoutManager

class MyFollowActivity : BaseVMActivity<MyFollowViewModel, ActivityMyFollowBinding>() {

    companion object

    /**
     * Backing list shared with the adapter; applyPageData fills it page by page.
     */
    private val followList = ArrayList<MyFollowBean>()

    /**
     * The adapter is built over followList, and applyPageData receives both of them together.
     */
    private val adapter = MyFollowAdapter(followList)

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.leftImageView.setClickAction {
            finish()
        }
        binding.recyclerView.useLayoutManager().bindAdapter(adapter)
        binding.refreshLayout.setOnRefreshListener {
            // A refresh gesture already shows the layout's own indicator, so the dialog is turned
            // off for it.
            isShowLoading = false
            viewModel.onViewAction(MyFollowAction.Refresh)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            isShowLoading = false
            viewModel.onViewAction(MyFollowAction.LoadMore)
        }
        adapter.setEmptyView()
        // Only taps on a row's tvFollow child reach this code, and the action is sent only if the
        // user confirms.
        adapter.setOnItemChildClick(R.id.tvFollow) { _, _, bean ->
            XPopup.Builder(this)
                .asConfirm("是否取消关注?", "") {
                    isShowLoading = true
                    // If bean or its id is null, FollowShop(null) is still sent.
                    viewModel.onViewAction(MyFollowAction.FollowShop(bean?.id))
                }.show()
        }
        // A tap anywhere else on the row opens the shop's page, with its id passed as "shopId".
        adapter.setOnItemClick { _, _, bean ->
            startActivity<OtherUserInfoActivity>("shopId" to bean?.id)
        }
    }

    override fun startObserve() {
        // A shop that is not in the loaded list (followed elsewhere, or on an unloaded page) is skipped.
        LiveEventBus.get<FollowEvent>("FOLLOW_EVENT")
            .observe(this) {
                // Only the first row whose id matches is removed.
                val data = followList.firstOrNull { data -> data.id == it.shopId } ?: return@observe
                adapter.remove(data)
            }
        viewModel.events.observeEvent(this) {
            when (it) {
                is MyFollowEvent.ShowLoading -> {
                    // The dialog appears only for unfollow, because refresh, load-more and the
                    // first load clear the flag first.
                    if (isShowLoading) showLoading()
                }
                is MyFollowEvent.FinishRefresh -> {
                    // The dialog is dismissed under the same flag that showed it. The layout's
                    // paging indicators are then stopped in every case.
                    if (isShowLoading) dismissLoading()
                    binding.refreshLayout.finishAllLoading()
                }
                is MyFollowEvent.ShowToast -> {
                    showToast(it.message)
                }
            }
        }
        // Runs on each success with the page number and its list; a null list changes nothing.
        viewModel.uiState.observeState(this, MyFollowState::page, MyFollowState::result) { page, list ->
            if (list == null) return@observeState
            // a page shorter than 10 items is the last one
            if (list.lists.size != 10) {
                // For example, 7 rows marks the end of paging. Exactly 10 rows leaves load-more
                // on, so the next request is made and can come back empty.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // This runs after finishLoadMoreWithNoMoreData too, so the short last page is still
            // added to the list.
            binding.refreshLayout.applyPageData(list.lists, followList, adapter, page)
        }
    }

    override fun initData() {
        // The first load works like a pull-to-refresh and shows no loading dialog.
        isShowLoading = false
        viewModel.onViewAction(MyFollowAction.Refresh)
    }

}
