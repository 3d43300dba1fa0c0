package com.evvelin.wallpaperapp.ui.page.mine.follow

import adapterext.adapterOnItemClick
import adapterext.onChildClick
import adapterext.setupEmptyView
import android.os.Bundle
import bus.EventBus
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityMyFollowBinding
import com.evvelin.wallpaperapp.model.bean.MyFollowBean
import com.evvelin.wallpaperapp.ui.page.user.OtherUserInfoActivity
import event.FollowEvent
import flowext.observe
import flowext.onSuccess
import followstate.MyFollowState
import intentext.openActivity
import popup.Popup.PopupBuilder
import uiext.finishRefreshLoad
import uiext.loadPageData
import uiext.toast
import viewext.bindAdapter
import viewext.clicks
import viewext.useLayoutManager

class MyFollowActivity : BaseVMActivity<MyFollowViewModel, ActivityMyFollowBinding>() {

    companion object

    /**
     * Backing list shared with the adapter; loadPageData fills it page by page.
     */
    private val followList = ArrayList<MyFollowBean>()

    private val adapter = MyFollowAdapter(followList)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.l().clicks {
            finish()
        }
        mBinding.recyclerView.useLayoutManager().bindAdapter(adapter)
        // Pull-to-refresh and load-more clear isShowLoading so the list's own indicator stands in
        // for the dialog.
        mBinding.refreshLayout.C {
            isShowLoading = false
            mViewModel.onViewAction(MyFollowAction.Refresh)
        }
        mBinding.refreshLayout.A {
            isShowLoading = false
            mViewModel.onViewAction(MyFollowAction.LoadMore)
        }
        adapter.setupEmptyView()
        // Unfollowing asks for confirmation first and shows the dialog; a null bean sends a null
        // shop id.
        adapter.onChildClick(id = R.id.tvFollow) { _, _, bean ->
            PopupBuilder(this)
                .confirm("是否取消关注?", "") {
                    isShowLoading = true
                    mViewModel.onViewAction(MyFollowAction.FollowShop(bean?.id))
                }.show()
        }
        adapter.adapterOnItemClick { _, _, bean ->
            openActivity<OtherUserInfoActivity>("shopId" to bean?.id)
        }
    }

    override fun startObserve() {
        // first throws NoSuchElementException when the followed id is not in the loaded list, such
        // as an item on an unloaded page.
        EventBus.get<FollowEvent>("FOLLOW_EVENT")
            .observe(this) {
                val data = followList.first { data -> data.id == it.id }
                adapter.B(data)
            }
        mViewModel.followList.observe(this) {
            when (it) {
                is MyFollowEvent.ShowLoading -> {
                    // The dialog is only shown or hidden when the action that started the request
                    // asked for it.
                    if (isShowLoading) showLoading()
                }
                is MyFollowEvent.FinishRefresh -> {
                    if (isShowLoading) hideLoading()
                    mBinding.refreshLayout.finishRefreshLoad()
                }
                is MyFollowEvent.ShowToast -> {
                    toast(it.message)
                }
            }
        }
        // Runs on each success with the page number p and its list; a null list changes nothing.
        mViewModel.uiState.onSuccess(this, MyFollowState::p, MyFollowState::list) { p, list ->
            if (list == null) return@onSuccess
            // a page shorter than 10 items is the last one
            if (list.lists.size != 10) {
                // A full page is 10 items, so any other size marks the end; an empty page does
                // too.
                mBinding.refreshLayout.n()
            }
            mBinding.refreshLayout.loadPageData(list.lists, followList, adapter, p)
        }
    }

    /**
     * The first load also skips the dialog and relies on the refresh layout.
     */
    override fun initData() {
        isShowLoading = false
        mViewModel.onViewAction(MyFollowAction.Refresh)
    }

}
