/*
 * Backs a screen listing the user's collected items. UI actions enter through dispatch, which
 * resets or advances the page in the state flow and then requests that page from ApiRepository in
 * viewModelScope. Each request sends a show-loading event before it starts and a hide-loading
 * event when it ends, on the shared event flow. A successful page load puts the returned data into
 * the items in state. Toggling one item's collect status sends a toast message on failure and
 * posts a CollectEvent on LiveEventBus on success.
 */
package com.evvelin.wallpaperapp.ui.page.mine.collect

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talrozo.libs.base.BaseViewModel
import app.event.CollectEvent
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import app.result.ErrorUtils

class MyCollectViewModel : BaseViewModel() {

    /** 私有可变状态流，用于管理收藏数据的页码和条目列表 */
    private val state = MutableStateFlow(CollectState())

    /** 收藏数据的状态流，外部只可读取 */
    val uiState = state.asStateFlow()

    /** 事件流，页面观察并处理界面相关事件（如显示/隐藏加载、提示消息） */
    private val mutableEvents: MutableSharedFlow<List<CollectUiEvent>> = createEventFlow()

    /** 公共只读事件流，供页面收集以更新 UI 状态 */
    val events: SharedFlow<List<CollectUiEvent>> = mutableEvents.asSharedFlow()

    /**
     * 处理来自 UI 的动作并分发到对应处理方法。
     *
     * @param viewAction UI 层产生的动作事件（例如刷新、加载更多、收藏单项）。
     */
    fun dispatch(viewAction: CollectAction) {
        // Any action other than these three is ignored.
        when (viewAction) {
            CollectAction.Refresh -> refreshData()
            CollectAction.LoadMore -> loadMoreData()
            is CollectAction.CollectGoods -> collectGoods(viewAction.goodsId)
            else -> {}
        }
    }

    /**
     * 加载更多收藏数据：页码自增并请求下一页数据，成功后用返回的数据更新 [uiState]
     */
    private fun loadMoreData() {
        // The page is raised before the request, and the coroutine reads it back from state, so
        // after page 1 the request asks for page 2.
        // The old items are dropped at once, so the screen does not append page 1 again as page 2.
        state.setState { copy(page = page + 1, items = null) }
        viewModelScope.launch {
            // If this request fails, the catch step lowers the page again, so the next LoadMore
            // asks for the same page. For example, a failed request for page 3 leaves the page at
            // 2.
            ApiRepository.getMyCollects(state.value.page)
                .onStart { emitShowLoading() }
                .catch { e -> state.setState { copy(page = page - 1) }; ErrorUtils.report(e); emitHideLoading() }
                .collect { result ->
                    emitHideLoading()
                    // The items become only the page just fetched. They are not joined to the
                    // items of earlier pages.
                    state.setState { copy(items = result.data) }
                }
        }
    }

    /**
     * 刷新初始数据：重置页码为 1 并清空当前条目，然后请求第一页数据
     */
    private fun refreshData() {
        // The page and items are reset before the launch, so the coroutine reads page 1 and the
        // items are null until the reply arrives.
        state.setState {
            copy(
                page = 1,
                items = null,
            )
        }
        viewModelScope.launch {
            ApiRepository.getMyCollects(state.value.page)
                .onStart { emitShowLoading() }
                .catch { e -> ErrorUtils.report(e); emitHideLoading() }
                .collect { result ->
                    emitHideLoading()
                    // On failure the items stay null and the error is only reported; no toast is
                    // sent on this path.
                    state.setState { copy(items = result.data) }
                }
        }
    }

    /**
     * 变更某个商品的收藏状态，并在成功后发送收藏事件。
     *
     * @param goodsId 要变更收藏状态的商品 id
     */
    private fun collectGoods(goodsId: Int?) {
        viewModelScope.launch {
            ApiRepository.changeCollectStatus(goodsId)
                .onStart { emitShowLoading() }
                .catch { e ->
                    val errorMessage = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    emitHideLoading()
                    // The toast is sent after the hide-loading event, so the UI receives them in
                    // that order.
                    emitError(errorMessage)
                }
                .collect {
                    emitHideLoading()
                    // The goodsId may be null and is posted as it is. Any observer of the
                    // "CollectEvent" key receives it.
                    LiveEventBus.get<CollectEvent>("CollectEvent").post(CollectEvent(goodsId))
                }
        }
    }

    /**
     * 发出显示加载事件（用于在开始请求前通知 UI 显示加载）。
     */
    private suspend fun emitShowLoading() {
        // The event goes through emitEvents onto the same flow that events exposes to the page.
        mutableEvents.emitEvents(CollectUiEvent.ShowLoading)
    }

    /**
     * 通知 UI 加载完成，应隐藏加载指示器。
     */
    private suspend fun emitHideLoading() {
        mutableEvents.emitEvents(CollectUiEvent.HideLoading)
    }

    /**
     * 发出错误消息事件，用于在 UI 层显示提示（例如 Toast）。
     *
     * @param message 要显示的错误或提示消息
     */
    private suspend fun emitError(message: String) {
        mutableEvents.emitEvents(CollectUiEvent.ShowToast(message))
    }

}
