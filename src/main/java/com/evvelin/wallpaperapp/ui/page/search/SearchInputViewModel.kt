package com.evvelin.wallpaperapp.ui.page.search

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.result.ErrorUtils

/**
 * Holds the list in a state flow and sends loading and toast signals as one-off events on a
 * separate flow.
 */
class SearchInputViewModel : BaseViewModel(){

    private val _uiState = MutableStateFlow(SearchUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Events go out on a shared flow rather than state, so a late collector does not replay an old
     * loading signal or toast.
     */
    private val _events = createEventFlow<SearchInputEvent>()
    //一次性事件
    val events = _events.asSharedFlow()

    fun handleViewAction(viewAction: ViewAction){
        when(viewAction){
            ViewAction.FetchRecordsAction -> {
                getSearchRecordList()
            }
            ViewAction.ClearHistoryAction -> {
                clearSearchHistory()
            }
        }
    }

    /**
     * 清除搜索历史
     */
    private fun clearSearchHistory(){
        viewModelScope.launch {
            // A failure is toasted and the list is left unchanged; the list is fetched again
            // only when the clear call emits.
            ApiRepository.clearSearchHistory()
                .onStart {}
                .catch { err ->
                    val errMessage = ErrorUtils.message(err)
                    ErrorUtils.report(err)
                    showToast(errMessage)
                }
                .collect {
                    getSearchRecordList()
                }
        }
    }


    /**
     * 获取搜索记录
     */
    private fun getSearchRecordList(){
        viewModelScope.launch {
            ApiRepository.getSearchRecords()
                .onStart {
                    // ShowLoading is sent before the request starts, so the UI can show
                    // progress before any result.
                    showLoading()
                }
                .catch { err ->
                    val errMessage = ErrorUtils.message(err)
                    ErrorUtils.report(err)
                    // DismissLoading is sent on failure too, so the ShowLoading signal from onStart is always
                    // ended before the toast.
                    dismissLoading()
                    showToast(errMessage)
                }
                .collect { res ->
                    dismissLoading()
                    // The state is set only on success; on failure the previous records are kept.
                    _uiState.setState {
                        copy(searchRecord = res.data)
                    }
                }
        }
    }

    private suspend fun dismissLoading(){
        _events.emitEvents(SearchInputEvent.DismissLoading)
    }

    private suspend fun showLoading(){
        _events.emitEvents(SearchInputEvent.ShowLoading)
    }

    private suspend fun showToast(message: String){
        _events.emitEvents(SearchInputEvent.ShowToast(message))
    }

}
