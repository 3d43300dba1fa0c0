/*
 * Drives a followed-shops screen: the view sends actions to onViewAction, which either changes one
 * shop's follow status or fetches a page of follows. The page number and the last fetched result
 * live in one state flow exposed as uiState, while one-shot signals (loading, finish refresh,
 * toast) go out on a separate event flow. Every request emits ShowLoading when it starts and
 * FinishRefresh on both success and failure. A successful follow change is then posted on the bus
 * under the FOLLOW_EVENT key.
 */
package com.evvelin.wallpaperapp.ui.page.mine.follow

import androidx.lifecycle.viewModelScope
import com.talrozo.libs.base.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.api.ApiRepository
import app.event.FollowEvent
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils

class MyFollowViewModel : BaseViewModel() {

    /**
     * Holds the current page and the last loaded result; every change goes through setState with a
     * copy of the previous value.
     */
    private val state = MutableStateFlow(MyFollowState())
    val uiState = state.asStateFlow()

    private val eventsFlow = createEventFlow<MyFollowEvent>()
    val events = eventsFlow.asSharedFlow()

    fun onViewAction(viewAction: MyFollowAction) {
        when (viewAction) {
            is MyFollowAction.FollowShop -> followShop(viewAction.shopId)

            MyFollowAction.LoadMore -> loadMoreData()
            MyFollowAction.Refresh -> refreshData()
        }
    }

    /**
     * The nullable shopId is passed to the repository as given, and the same value is carried in
     * the posted FollowEvent.
     */
    private fun followShop(shopId: Int?) {
        viewModelScope.launch {
            ApiRepository.changeFollowStatus(shopId)
                .onStart {
                    emitShowLoading()
                }.catch { throwable ->
                    val message = ErrorUtils.message(throwable)
                    ErrorUtils.report(throwable)
                    emitFinishRefresh()
                    emitError(message)
                }.collect {
                    emitFinishRefresh()
                    LiveEventBus.get<FollowEvent>("FOLLOW_EVENT")
                        .post(FollowEvent(shopId))
                }
        }
    }

    private suspend fun emitShowLoading() {
        eventsFlow.emitEvents(MyFollowEvent.ShowLoading)
    }

    private suspend fun emitFinishRefresh() {
        eventsFlow.emitEvents(MyFollowEvent.FinishRefresh)
    }

    private suspend fun emitError(msg: String) {
        eventsFlow.emitEvents(MyFollowEvent.ShowToast(msg))
    }

    private fun loadMoreData() {
        // Clearing result before the request means uiState shows no data from the previous page
        // while loading, e.g. page 2 becomes 3 with result null.
        state.setState {
            copy(
                page = page + 1,
                result = null
            )
        }
        viewModelScope.launch {
            // The page is read after it has been set, so this request uses the incremented page; a
            // failed load rolls the page back, so the next load-more asks for it again.
            ApiRepository.getMyFollows(state.value.page)
                .onStart {
                    emitShowLoading()
                }.catch { throwable ->
                    state.setState { copy(page = page - 1) }
                    val message = ErrorUtils.message(throwable)
                    ErrorUtils.report(throwable)
                    emitFinishRefresh()
                }.collect {
                    emitFinishRefresh()
                    state.setState { copy(result = it.data) }
                }
        }
    }

    private fun refreshData() {
        // Refresh always restarts at page 1 whatever the current page is, so a failed refresh
        // needs no page rollback.
        state.setState {
            copy(
                page = 1,
                result = null
            )
        }
        viewModelScope.launch {
            ApiRepository.getMyFollows(state.value.page)
                .onStart {
                    emitShowLoading()
                }.catch { throwable ->
                    val message = ErrorUtils.message(throwable)
                    ErrorUtils.report(throwable)
                    emitFinishRefresh()
                }.collect {
                    emitFinishRefresh()
                    // The result is replaced, not appended, so it holds only the most recently
                    // fetched page's data.
                    state.setState { copy(result = it.data) }
                }
        }
    }
}
