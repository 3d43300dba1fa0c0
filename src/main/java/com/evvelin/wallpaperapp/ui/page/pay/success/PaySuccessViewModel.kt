/*
 * Loads the pay goods list for the success screen. It exposes that list as a StateFlow and sends
 * one-off UI events through a SharedFlow. dispatch routes LoadData to refreshData, which clears
 * the list and then collects ApiRepository.getPayGoodsList in viewModelScope, surrounding the
 * request with ShowLoading and DismissLoading events. A failure is reported and becomes a toast
 * message, and the list is left unchanged.
 */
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
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils

class PaySuccessViewModel : BaseViewModel() {

    private val mutableState: MutableStateFlow<ListState> =
        MutableStateFlow(ListState())
    val state: StateFlow<ListState> = mutableState.asStateFlow()

    private val mutableEvents: MutableSharedFlow<List<PaySuccessEvent>> = createEventFlow()
    val events: SharedFlow<List<PaySuccessEvent>> = mutableEvents.asSharedFlow()


    fun dispatch(action: PaySuccessAction) {
        when (action) {
            PaySuccessAction.LoadData -> refreshData()
        }
    }


    private fun refreshData() {
        // Clearing first means observers hold null until the new result arrives, and the activity
        // ignores that null.
        mutableState.setState { copy(list = null) }

        viewModelScope.launch {
            // ShowLoading goes out before the request; DismissLoading is emitted on both the error and
            // success paths to close the dialog.
            ApiRepository.getPayGoodsList().onStart {
                showLoading()
            }.catch { error ->
                ErrorUtils.report(error)
                showError(error)
                dismissLoading()
            }.collect { result ->
                dismissLoading()
                // Only the success path writes result.data; after an error the list stays at the
                // null set above.
                mutableState.setState { copy(list = result.data) }
            }
        }
    }


    /**
     * Turns the error into display text with ErrorUtils and emits it as a toast event.
     */
    private suspend fun showError(error: Throwable) =
        mutableEvents.emitEvents(PaySuccessEvent.ShowToast(ErrorUtils.message(error)))

    private suspend fun dismissLoading() = mutableEvents.emitEvents(PaySuccessEvent.DismissLoading)

    private suspend fun showLoading() =
        mutableEvents.emitEvents(PaySuccessEvent.ShowLoading)

}
