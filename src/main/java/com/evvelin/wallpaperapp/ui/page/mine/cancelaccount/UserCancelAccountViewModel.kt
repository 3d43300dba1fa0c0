/*
 * Holds the cancel-account screen state and runs the account deletion request. handleAction is the
 * single entry point. The two agreement actions rewrite the StateFlow, while ConfirmCancel calls
 * ApiRepository.deleteUser with the current token in viewModelScope. Progress and outcome go out
 * on the event flow: ShowLoading at start, then HideLoading followed by either AccountCancelled or
 * ShowToast. State is replaced through copy, so observers always read a whole new snapshot.
 */
package com.evvelin.wallpaperapp.ui.page.mine.cancelaccount

import app.util.UserManager
import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UserCancelAccountViewModel : BaseViewModel() {

    /**
     * canCancel stays in step with agreementChecked only through updateCancelButton. A state
     * change that skips it leaves the button out of sync.
     */
    private val _state = MutableStateFlow(UserCancelAccountState())
    val state: StateFlow<UserCancelAccountState> = _state.asStateFlow()

    /**
     * Loading, toast and completion are one-shot signals, not lasting state, so they go through
     * this shared flow instead of _state.
     */
    private val _events: MutableSharedFlow<List<ViewEvent>> = createEventFlow()
    val eventFlow: SharedFlow<List<ViewEvent>> = _events.asSharedFlow()

    fun handleAction(action: ViewAction) {
        when (action) {
            ViewAction.ToggleAgreement -> toggleAgreement()
            ViewAction.UpdateCancelButton -> updateCancelButton()
            ViewAction.ConfirmCancel -> cancelAccount()
        }
    }

    /**
     * Flips the agreement and then re-derives canCancel, so the button always follows the
     * checkbox. For example, unchecked to checked gives canCancel = true.
     */
    private fun toggleAgreement() {
        _state.setState { copy(agreementChecked = !agreementChecked) }
        updateCancelButton()
    }

    /**
     * canCancel is copied from agreementChecked, so the button is enabled only while the
     * agreement is ticked.
     */
    private fun updateCancelButton() {
        _state.setState { copy(canCancel = agreementChecked) }
    }

    private fun cancelAccount() {
        // Launched in viewModelScope, so the request is cancelled if the view model is cleared.
        viewModelScope.launch {
            ApiRepository.deleteUser(UserManager.getToken())
                .onStart {
                    // Runs as soon as collection starts, before deleteUser's flow emits anything,
                    // so loading covers the whole request.
                    emitShowLoading()
                }
                .catch { th ->
                    val errorMsg = ErrorUtils.message(th)
                    // The error is reported first. HideLoading is then sent before the toast, so
                    // loading does not stay shown after a failure.
                    ErrorUtils.report(th)
                    emitHideLoading()
                    emitShowToast(errorMsg)
                }
                .collect {
                    // Runs for each value the request flow emits; the value itself is not read. It
                    // hides loading and sends AccountCancelled, and the activity then clears the
                    // login and finishes everything.
                    emitHideLoading()
                    _events.emitEvents(ViewEvent.AccountCancelled)
                }
        }
    }

    private suspend fun emitShowLoading() {
        _events.emitEvents(ViewEvent.ShowLoading)
    }

    private suspend fun emitHideLoading() {
        _events.emitEvents(ViewEvent.HideLoading)
    }

    private suspend fun emitShowToast(message: String) {
        _events.emitEvents(ViewEvent.ShowToast(message))
    }
}
