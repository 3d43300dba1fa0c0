package com.evvelin.wallpaperapp.ui.page.mine.buy

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyBuyViewModel : BaseViewModel() {
    private val stateFlow = MutableStateFlow(BuyState())
    val state = stateFlow.asStateFlow()

    private val itemsFlow = createEventFlow<UiEffect>()
    val items = itemsFlow.asSharedFlow()

    private suspend fun requestLoad() {
        itemsFlow.emitEvents(UiEffect.LoadItems)
    }

    private suspend fun requestClear() {
        itemsFlow.emitEvents(UiEffect.ClearItems)
    }

    /**
     * Every action maps to exactly one loader; the when has no else branch.
     */
    fun dispatch(viewAction: ViewAction) {
        when (viewAction) {
            ViewAction.LoadMoreAction -> loadMoreData()
            ViewAction.RefreshAction -> refreshData()
        }
    }

    fun loadMoreData() {
        // The page is bumped before the request is launched, so the request reads the new value;
        // from page 1 the next call asks for page 2, and a failed call steps it back.
        stateFlow.setState { copy(page = page + 1, result = null) }
        viewModelScope.launch {
            // ClearItems goes out as collection starts and LoadItems after data or an error, so
            // each request ends with LoadItems, even when it fails.
            ApiRepository.getSubscribes(stateFlow.value.page)
                .onStart { requestClear() }
                .catch {
                    stateFlow.setState { copy(page = page - 1) }
                    ErrorUtils.report(it)
                    requestLoad()
                }
                .collect {
                    requestLoad()
                    // LoadItems is emitted before the new result is set into state.
                    stateFlow.setState { copy(result = it.data) }
                }
        }
    }

    fun refreshData() {
        // Refresh always restarts at page 1 and drops the previous result.
        stateFlow.setState { copy(page = 1, result = null) }
        viewModelScope.launch {
            ApiRepository.getSubscribes(stateFlow.value.page)
                .onStart { requestClear() }
                .catch {
                    ErrorUtils.report(it)
                    requestLoad()
                }
                .collect {
                    requestLoad()
                    stateFlow.setState { copy(result = it.data) }
                }
        }
    }
}
