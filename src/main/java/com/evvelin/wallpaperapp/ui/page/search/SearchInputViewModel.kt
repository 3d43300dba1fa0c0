package com.evvelin.wallpaperapp.ui.page.search

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import app.flow.emitEvents as sendEvent
import app.flow.setState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.result.ErrorUtils

/**
 * Holds the list in a state flow and sends load, clear and toast signals as one-off events on a
 * separate flow.
 */
class SearchInputViewModel : BaseViewModel(){

    private val _uiState = MutableStateFlow(SearchUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Events go out on a shared flow rather than state, so a late collector does not replay an old
     * load or toast.
     */
    private val _records = createEventFlow<RecordCommand>()
    //搜索记录
    val recordList = _records.asSharedFlow()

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
                    dispatchToastAction(errMessage)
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
                    // The load signal is sent before the request starts, so the UI can show
                    // progress before any result.
                    dispatchLoadAction()
                }
                .catch { err ->
                    val errMessage = ErrorUtils.message(err)
                    ErrorUtils.report(err)
                    // Clear is sent on failure too, so the load signal from onStart is always
                    // ended before the toast.
                    dispatchClearAction()
                    dispatchToastAction(errMessage)
                }
                .collect { res ->
                    dispatchClearAction()
                    // The state is set only on success; on failure the previous records are kept.
                    _uiState.setState {
                        copy(searchRecord = res.data)
                    }
                }
        }
    }

    private suspend fun dispatchClearAction(){
        _records.sendEvent(RecordCommand.ClearRecords)
    }

    private suspend fun dispatchLoadAction(){
        _records.sendEvent(RecordCommand.LoadRecords)
    }

    private suspend fun dispatchToastAction(message: String){
        _records.sendEvent(RecordCommand.ShowToast(message))
    }

}
