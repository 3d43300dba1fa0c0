/*
 * Drives a forgot-password form: input actions update one immutable state snapshot, and two
 * actions check that snapshot and then call the repository. dispatch routes each action. The
 * update methods copy the state and recompute canSubmit. getCode and forget read the current
 * state, stop with a toast at the first failed check, and otherwise collect a repository flow.
 * Loading, toast, countdown and close signals all go through the single events flow, while field
 * texts and visibility flags live in state.
 */
package com.evvelin.wallpaperapp.ui.page.account.forget

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.core.ToastUtil
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ForgetViewModel : BaseViewModel() {

    /**
     * Holds the field texts, both visibility flags and canSubmit; only this class writes to it.
     */
    private val mutableState = MutableStateFlow(ForgetState())

    val state: StateFlow<ForgetState> = mutableState.asStateFlow()

    /**
     * Events are delivered as lists of ForgetEvent. Loading, message and result events all go
     * through this one flow in the order they are emitted.
     */
    private val mutableEvents: MutableSharedFlow<List<ForgetEvent>> = createEventFlow()

    val events: SharedFlow<List<ForgetEvent>> = mutableEvents.asSharedFlow()

    /**
     * Each branch forwards to the matching public method, so calling those methods directly has
     * the same effect.
     */
    fun dispatch(viewAction: ForgetAction) {
        when (viewAction) {
            is ForgetAction.UpdatePhone -> updatePhone(viewAction.phone)
            is ForgetAction.UpdateCode -> updateCode(viewAction.code)
            is ForgetAction.UpdatePassword -> updatePassword(viewAction.password)
            is ForgetAction.UpdateConfirmPassword -> updateConfirmPassword(viewAction.password)
            ForgetAction.RequestCode -> getCode()
            ForgetAction.SubmitForget -> forget()
            ForgetAction.TogglePassword -> togglePassword()
            ForgetAction.ToggleConfirmPassword -> toggleConfirmPassword()
        }
    }

    fun forget() {
        viewModelScope.launch {
            val phone = mutableState.value.phone
            if (phone.isEmpty()) {
                showMessage(ToastUtil.getGlobalContext().getString(R.string.input_phone))
                return@launch
            } else if (phone.length != 11 || !phone.startsWith("1")) {
                showMessage(ToastUtil.getGlobalContext().getString(R.string.input_valid_phone))
                return@launch
            }
            // Checks run in the order phone, code, password, so only the first failing field
            // produces a toast.
            val authCode = mutableState.value.code
            if (authCode.isEmpty()) {
                showMessage(ToastUtil.getGlobalContext().getString(R.string.input_code))
                return@launch
            }
            val password = mutableState.value.password
            val confirmPassword = mutableState.value.confirmPassword
            if (password.isEmpty()) {
                showMessage(ToastUtil.getGlobalContext().getString(R.string.input_password))
                return@launch
            } else if (password != confirmPassword) {
                showMessage(ToastUtil.getGlobalContext().getString(R.string.input_password_again))
                return@launch
            }
            // Each call launches a new coroutine, so every call that passes the checks sends its
            // own request.
            ApiRepository.forgetPassword(phone, password, authCode)
                .onStart { showLoading() }
                .catch {
                    // The message is read before report() is called, and loading is hidden before
                    // it is shown, so the spinner is gone when the error text appears.
                    val error = ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    hideLoading()
                    showMessage(error)
                }
                .collect { result ->
                    hideLoading()
                    // The server's message is shown first and CloseScreen is emitted last, so
                    // the message is already queued if the screen closes on success.
                    showMessage(result.message)
                    mutableEvents.emitEvents(ForgetEvent.CloseScreen)
                }
        }
    }

    /**
     * Repeats only the phone checks from forget(), so a code can be requested while the other
     * fields are still empty.
     */
    fun getCode() {
        viewModelScope.launch {
            val phone = mutableState.value.phone
            if (phone.isEmpty()) {
                showMessage(ToastUtil.getGlobalContext().getString(R.string.input_phone))
                return@launch
            } else if (phone.length != 11 || !phone.startsWith("1")) {
                showMessage(ToastUtil.getGlobalContext().getString(R.string.input_valid_phone))
                return@launch
            }
            // The second argument is a fixed literal passed as written.
            ApiRepository.sendSms(phone, "ZHMM")
                .onStart { showLoading() }
                .catch {
                    val error = ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    hideLoading()
                    showMessage(error)
                }
                .collect { result ->
                    hideLoading()
                    // StartCountdown is emitted before the server's message, unlike forget(), where the
                    // success event comes last.
                    mutableEvents.emitEvents(ForgetEvent.StartCountdown)
                    showMessage(result.message)
                }
        }
    }

    /**
     * The helpers each wrap one event and are suspending because they emit on mutableEvents.
     */
    private suspend fun hideLoading() {
        mutableEvents.emitEvents(ForgetEvent.HideLoading)
    }

    private suspend fun showLoading() {
        mutableEvents.emitEvents(ForgetEvent.ShowLoading)
    }

    private suspend fun showMessage(message: String) {
        mutableEvents.emitEvents(ForgetEvent.ShowToast(message))
    }

    /**
     * The field is written first and canSubmit is recomputed in a separate setState, so an
     * observer may briefly see the new field with the old canSubmit.
     */
    fun updatePhone(phone: String) {
        mutableState.setState { copy(phone = phone) }
        updateCanSubmit()
    }

    fun updateCode(code: String) {
        mutableState.setState { copy(code = code) }
        updateCanSubmit()
    }

    fun updatePassword(password: String) {
        mutableState.setState { copy(password = password) }
        updateCanSubmit()
    }

    fun updateConfirmPassword(password: String) {
        mutableState.setState { copy(confirmPassword = password) }
        updateCanSubmit()
    }

    /**
     * The toggles skip updateCanSubmit because visibility flags play no part in it.
     */
    fun toggleConfirmPassword() {
        mutableState.setState { copy(confirmPasswordShow = !confirmPasswordShow) }
    }

    fun togglePassword() {
        mutableState.setState { copy(passwordShow = !passwordShow) }
    }

    /**
     * canSubmit only requires all four fields to be non-empty; it does not apply the phone format
     * or password match, so with phone "123" and every field filled it is true, yet forget() still
     * stops with a toast.
     */
    private fun updateCanSubmit() {
        mutableState.setState {
            copy(
                canSubmit = phone.isNotEmpty() && code.isNotEmpty() && password.isNotEmpty() && confirmPassword.isNotEmpty()
            )
        }
    }
}
