package com.evvelin.wallpaperapp.ui.page.search.result

import adapterext.onItemClickWithTrigger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivitySearchResultBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.ui.page.detail.WallpaperDetailActivity
import eventbus.EventBus
import events.CollectEvent
import events.FollowEvent
import flowext.observeEvent
import flowext.observeState
import intentext.fillExtras
import intentext.getExtra
import refresh.RefreshContainer
import state.PageListViewState
import util.RefreshUtil
import util.ToastUtil
import viewext.clickWithTrigger
import viewext.setGone
import viewext.setVisible

class SearchResultActivity : BaseVMActivity<SearchResultViewModel, ActivitySearchResultBinding>() {

    companion object {
        fun start(context: Context, title: String?) {
            val intent = Intent(context,SearchResultActivity::class.java).fillExtras("title" to title)
            // Starting an activity from a non-activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * This holds the search keyword from the "title" extra. It is shown in the title bar and sent
     * with the first Search event.
     */
    private var title = ""

    private val wallpapers: ArrayList<WallpaperBean> = ArrayList()
    /**
     * The adapter wraps this same list, so changes to wallpapers appear once the adapter is
     * notified.
     */
    private val adapter = SearchResultAdapter(wallpapers)

    override fun initParams() {
        title = intent.getExtra("title","")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setTitle(title)
        mViewBind.titleBar.leftView.clickWithTrigger{
            finish()
        }

        mViewBind.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mViewBind.recyclerView.adapter = adapter
        adapter.onItemClickWithTrigger { _, position, _ ->
            val activity = this@SearchResultActivity
            val intent = Intent(activity, WallpaperDetailActivity::class.java)
                .fillExtras("wallpaperBean" to wallpapers, "currentIndex" to position)
            if (activity !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }

        mViewBind.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        mViewBind.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }

        mViewModel.dispatch(SearchResultViewEvent.Search(title))
    }

    private fun onRefresh(it: RefreshContainer) {
        mViewModel.dispatch(SearchResultViewEvent.Refresh)
    }
    private fun onLoadMore(it: RefreshContainer) {
        mViewModel.dispatch(SearchResultViewEvent.LoadMore)
    }

    override fun observeData() {
        // Each FollowEvent flips the follow flag on every loaded wallpaper from that shop, because
        // one shop can appear several times.
        EventBus.get<FollowEvent>("FOLLOW_EVENT").observe(this) { event ->
            for (data in wallpapers) {
                if (event.shopId == data.shop_id) {
                    // Flipping the flag means anything other than 1 counts as not followed and
                    // becomes 1.
                    if (data.shop_follow_status == 1) {
                        data.shop_follow_status = 0
                    } else {
                        data.shop_follow_status = 1
                    }
                }
            }

            adapter.notifyDataSetChanged()
        }
        // Each CollectEvent flips the collect flag of the wallpaper with the matching id.
        EventBus.get<CollectEvent>("CollectEvent").observe(this) { event ->
            for (data in wallpapers) {
                if (event.id == data.id) {
                    if (data.is_collect==1) {
                        data.is_collect = 0
                    } else {
                        data.is_collect = 1
                    }
                }
                adapter.notifyDataSetChanged()
            }

        }

        mViewModel.viewEvents.observeEvent(this) { event ->
            when (event) {
                MineViewEvent.DismissLoadingDialog -> { //隐藏界面
                    dismissLoading()
                    // The refresh or load-more indicator stops here as well, so it does not keep
                    // spinning once loading ends.
                    RefreshUtil.finishRefresh(mViewBind.refreshLayout)
                }
                MineViewEvent.ShowLoadingDialog -> {
                    showLoading()
                }
                is MineViewEvent.ShowToast -> {
                    ToastUtil.show(event.message)
                }
            }
        }

        mViewModel.viewStates.observeState(this, PageListViewState::p, PageListViewState::list) { page, data ->
            if (data == null) {
                RefreshUtil.finishRefresh(mViewBind.refreshLayout)
                return@observeState
            }
            // Any page whose size is not 10 triggers n() on the refresh layout.
            if (data.lists.size != 10) mViewBind.refreshLayout.n()
            RefreshUtil.loadPageData(mViewBind.refreshLayout, data.lists, wallpapers, adapter, page)
            // The empty view is decided after the new page is merged, so it shows only when no
            // results are loaded at all.
            if (wallpapers.isEmpty()) {
                setVisible(mViewBind.emptyView.root)
            } else {
                setGone(mViewBind.emptyView.root)
            }
        }
    }

    override fun loadData() {
        mViewModel.dispatch(SearchResultViewEvent.Refresh)
    }
}
