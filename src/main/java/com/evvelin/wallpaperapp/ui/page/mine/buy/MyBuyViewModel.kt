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

    private val eventsFlow = createEventFlow<UiEffect>()
    val events = eventsFlow.asSharedFlow()

    private suspend fun emitHideLoading() {
        eventsFlow.emitEvents(UiEffect.HideLoading)
    }

    private suspend fun emitShowLoading() {
        eventsFlow.emitEvents(UiEffect.ShowLoading)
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
            // ShowLoading goes out as collection starts and HideLoading after data or an error, so
            // each request ends with HideLoading, even when it fails.
            ApiRepository.getSubscribes(stateFlow.value.page)
                .onStart { emitShowLoading() }
                .catch {
                    stateFlow.setState { copy(page = page - 1) }
                    ErrorUtils.report(it)
                    emitHideLoading()
                }
                .collect {
                    emitHideLoading()
                    // HideLoading is emitted before the new result is set into state.
                    stateFlow.setState { copy(result = it.data) }
                }
        }
    }

    fun refreshData() {
        // Refresh always restarts at page 1 and drops the previous result.
        stateFlow.setState { copy(page = 1, result = null) }
        viewModelScope.launch {
            ApiRepository.getSubscribes(stateFlow.value.page)
                .onStart { emitShowLoading() }
                .catch {
                    ErrorUtils.report(it)
                    emitHideLoading()
                }
                .collect {
                    emitHideLoading()
                    stateFlow.setState { copy(result = it.data) }
                }
        }
    }
}
