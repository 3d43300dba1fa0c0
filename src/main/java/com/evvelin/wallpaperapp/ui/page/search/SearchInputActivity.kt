/*
 * Runs the search entry page. A typed query, or a tapped history or hot keyword, opens the result
 * page with that text. Each onResume asks the view model to fetch records, and the searchRecord
 * part of the state then refills the history and hot lists. The adapters share those lists by
 * reference with this activity. The clear icon opens a confirmation popup and sends
 * ClearHistoryAction only after the user confirms.
 */
package com.evvelin.wallpaperapp.ui.page.search

import app.ui.adapter.setOnItemClick
import android.annotation.SuppressLint
import android.os.Bundle
import com.beautydesktop.pro.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivitySearchInputBinding
import com.evvelin.wallpaperapp.ui.page.search.result.SearchResultActivity
import app.extensions.trimmedText
import app.flow.observeState
import app.flow.observeEvent
import com.lxj.xpopup.XPopup
import app.core.ToastUtil.showToast
import app.ui.ext.setClickAction
import app.ui.ext.setGone
import app.ui.ext.setVisible
import app.ui.ext.useLayoutManager

/**
 * @desc 搜索输入页面
 */
class SearchInputActivity :
    BaseVMActivity<SearchInputViewModel, ActivitySearchInputBinding>() {

    companion object {
    }

    /**
     * The adapters hold these same list instances. The observer therefore clears and refills them
     * in place and then notifies, rather than handing over new lists.
     */
    private val historyList = arrayListOf<String>()
    private val historyAdapter = SearchHistoryAdapter(historyList)
    private val hotList = arrayListOf<String>()
    private val hotAdapter = HotSearchAdapter(hotList)


    override fun startObserve() {
        viewModel.events.observeEvent(this) { event ->
            when (event) {
                SearchInputEvent.ShowLoading -> {
                    showLoading()
                }

                SearchInputEvent.DismissLoading -> {
                    dismissLoading()
                }

                is SearchInputEvent.ShowToast -> {
                    showToast(event.message)
                }
            }
        }
        viewModel.uiState.observeState(this, SearchUiState::searchRecord) { uiState ->
            if (uiState == null) {
                // A missing search record hides the history section and returns before the hot
                // list is touched, so the previous hot keywords stay on screen.
                binding.llSearchHistory.setGone()
                binding.rvHistory.setGone()
                return@observeState
            }
            when {
                // Only an empty history_lists hides the section. A null history_lists goes to the
                // else branch, which shows the section and fills it with nothing.
                uiState.history_lists?.isEmpty() == true -> {
                    binding.llSearchHistory.setGone()
                    binding.rvHistory.setGone()
                }

                else -> {
                    binding.llSearchHistory.setVisible()
                    binding.rvHistory.setVisible()
                    historyList.clear()
                    historyList.addAll(uiState.history_lists ?: emptyList())
                    historyAdapter.notifyDataSetChanged()
                }
            }
            // 更新热门搜索
            hotList.clear()
            // Hot keywords are refreshed whichever history branch ran.
            hotList.addAll(uiState.hot_lists ?: emptyList())
            hotAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        // Every editor action is handled here. When the trimmed text is not empty it opens
        // results, otherwise it shows a prompt toast. Returning true consumes the action.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            val searchText = binding.etSearch.trimmedText()
            if (searchText.isNotEmpty()) {
                SearchResultActivity.start(this, searchText)
            } else {
                showToast(getString(R.string.input_search_content))
            }

            return@setOnEditorActionListener true
        }
        binding.tvCancel.setClickAction {
            finish()
        }

        // FlexboxLayoutManager lets the history items flow and wrap across several rows.
        binding.rvHistory.setLayoutManager(FlexboxLayoutManager(this))
        // 历史记录
        binding.rvHistory.adapter = historyAdapter
        historyAdapter.setOnItemClick { view, position, item ->
            SearchResultActivity.start(this, item)
        }

        // 热门搜索
        binding.rvHotSearch.useLayoutManager().adapter = hotAdapter
        hotAdapter.setOnItemClick { view, position, item ->
            SearchResultActivity.start(this, item)
        }

        binding.ivClear.setClickAction {
            XPopup.Builder(this)
                .asConfirm(resources.getString(R.string.clear_history), "") {
                    // 清除历史记录
                    viewModel.handleViewAction(ViewAction.ClearHistoryAction)
                }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in initView loads the records again each time the page returns
        // to the foreground, for example after coming back from the result page.
        viewModel.handleViewAction(ViewAction.FetchRecordsAction)
    }

    override fun initListeners() {
    }
}
