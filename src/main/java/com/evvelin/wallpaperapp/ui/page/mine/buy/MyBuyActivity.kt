/*
 * Shows a paged list of subscriptions and opens a shop's profile when one is tapped. Refresh and
 * load-more gestures dispatch actions to the view model. Its state observer pages each result into
 * the subscribes list that backs the adapter, and its HideLoading event ends the refresh layout's
 * spinners. Every request is made with the loading flag cleared, so progress shows in the refresh
 * layout rather than in a dialog.
 */
package com.evvelin.wallpaperapp.ui.page.mine.buy

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.ToastUtil
import app.core.applyPageData
import app.core.finishAllLoading
import app.extensions.putExtras
import app.flow.observeEvent
import app.flow.observeState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.adapter.setEmptyView
import app.ui.adapter.setOnItemClick
import app.ui.ext.setClickAction
import app.ui.ext.useLayoutManager
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityMyBuyBinding
import com.evvelin.wallpaperapp.model.bean.SubscribeBean
import com.evvelin.wallpaperapp.ui.page.user.OtherUserInfoActivity

class MyBuyActivity : BaseVMActivity<MyBuyViewModel, ActivityMyBuyBinding>() {

    companion object

    /**
     * The adapter is built on this same instance, and applyPageData receives both together.
     */
    private val subscribes: ArrayList<SubscribeBean> = ArrayList()
    private val adapter = MyBuyAdapter(subscribes)

    override fun initListeners() {
        viewModel.events.observeEvent(owner = this) {
            when (it) {
                UiEffect.HideLoading -> {
                    // The dialog is dismissed only under the same flag that lets ShowLoading show
                    // it.
                    if (isShowLoading) {
                        dismissLoading()
                    }
                    binding.refreshLayout.finishAllLoading()
                }
                UiEffect.ShowLoading -> if (isShowLoading) {
                    showLoading()
                }
                is UiEffect.ShowToast -> ToastUtil.showToast(it.message)
            }
        }

        viewModel.state.observeState(this, BuyState::page, BuyState::result) { page, list ->
            if (list == null) return@observeState
            // A page that is not full means there is no more data
            if(list.lists.size != 10) {
                // Ten is the full page size here. A result of 7 items, or of none, ends load-more,
                // while exactly 10 leaves it enabled.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            binding.refreshLayout.applyPageData(list.lists, subscribes, adapter, page)
        }
    }

    override fun initView() {
        // Cleared before the first request so ShowLoading shows no dialog; onRefresh and
        // onLoadMore clear it the same way.
        isShowLoading = false
        viewModel.dispatch(ViewAction.RefreshAction)
    }

    override fun setupData(bundle: Bundle?) {
        binding.titleBar.leftImageView.setClickAction { finish() }
        binding.recyclerView.useLayoutManager().adapter = adapter
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        adapter.setEmptyView()
        // Opens the shop's profile with its shop_id under the shopId key; the id comes from a
        // nullable item, so it may be null.
        adapter.setOnItemClick { _, _, data ->
            val intent = Intent(this, OtherUserInfoActivity::class.java).putExtras("shopId" to data?.shop_id)
            if (this !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        isShowLoading = false
        viewModel.dispatch(ViewAction.RefreshAction)
    }

    private fun onLoadMore(it: RefreshLayout) {
        isShowLoading = false
        viewModel.dispatch(ViewAction.LoadMoreAction)
    }

}
