package com.evvelin.wallpaperapp.ui.page.pay.success

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.talrozo.libs.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.flow.createEventFlow as createEvents
import app.flow.emitEvents
import app.flow.setState as updateState
import app.result.ErrorUtils
import app.result.ErrorUtils.report as logError

class PaySuccessViewModel : BaseViewModel() {

    private val mutableState: MutableStateFlow<ListState> =
        MutableStateFlow(ListState())
    val state: StateFlow<ListState> = mutableState.asStateFlow()

    private val mutableEvents: MutableSharedFlow<List<PaySuccessEvent>> = createEvents()
    val events: SharedFlow<List<PaySuccessEvent>> = mutableEvents.asSharedFlow()


    fun dispatch(action: PaySuccessAction) {
        when (action) {
            PaySuccessAction.LoadData -> refreshData()
        }
    }


    private fun refreshData() {
        // Clearing the list marks a load in progress; the activity ignores null lists, so old
        // items stay visible.
        mutableState.updateState { copy(list = null) }

        viewModelScope.launch {
            val first = mutableState.value
            // ShowLoading goes out before the request; Finish is emitted on both the error and
            // success paths to close the dialog.
            ApiRepository.getPayGoodsList().onStart {
                emitWechatPayEvent()
            }.catch { error ->
                logError(error)
                showError(error)
                emitAliPayEvent()
            }.collect { result ->
                emitAliPayEvent()
                // Only a successful result replaces the list; on error it stays null.
                mutableState.updateState { copy(list = result.data) }
            }
        }
    }


    private suspend fun showError(error: Throwable) =
        mutableEvents.emitEvents(PaySuccessEvent.ShowToast(ErrorUtils.message(error)))

    private suspend fun emitAliPayEvent() = mutableEvents.emitEvents(PaySuccessEvent.Finish)

    private suspend fun emitWechatPayEvent() =
        mutableEvents.emitEvents(PaySuccessEvent.ShowLoading)

}
