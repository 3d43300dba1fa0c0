/*
 * Drives a reset-password form: the screen sends actions to dispatch, which either edits the
 * immutable state held in a StateFlow or starts one of two network calls. Field setters copy the
 * state and then recompute canForget, while toggles only flip visibility flags. getCode and forget
 * check the current inputs before calling ApiRepository, then report progress and results as event
 * lists that the screen collects from events. Errors from a request are caught, reported, and
 * turned into a dismiss-loading event followed by a toast.
 */
package com.evvelin.wallpaperapp.ui.page.mine.password

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import app.core.ToastUtil
import app.flow.createEventFlow
import app.flow.emitEvents
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import v4.ApiResult
import app.result.ErrorUtils

class UpdatePasswordViewModel : BaseViewModel() {
    /**
     * This is the single source of truth for the form; every change goes through update with copy,
     * so observers always see a complete snapshot.
     */
    private val mutableState = MutableStateFlow(UpdatePasswordState())
    val state = mutableState.asStateFlow()

    private val mutableEvents = createEventFlow<UpdatePasswordEvent>()
    val events: SharedFlow<List<UpdatePasswordEvent>> = mutableEvents.asSharedFlow()
    /**
     * This is a getter, so the global context is fetched again on each use; it serves only to
     * resolve string resources.
     */
    private val context get() = ToastUtil.getGlobalContext()

    /**
     * Each action maps to exactly one handler, so adding an action means adding a branch here.
     */
    fun dispatch(viewAction: UpdatePasswordAction) {
        when (viewAction) {
            is UpdatePasswordAction.UpdatePhone -> setPhone(viewAction.phone)

            is UpdatePasswordAction.UpdateCode -> setCode(viewAction.code)

            // Visibility toggles leave canForget untouched, since they change no input field.
            UpdatePasswordAction.TogglePasswordAction -> {
                togglePasswordVisible()
            }

            UpdatePasswordAction.ToggleConfirmPasswordAction -> {
                toggleConfirmPasswordVisible()
            }

            is UpdatePasswordAction.UpdatePassword -> setPassword(viewAction.password)
            is UpdatePasswordAction.UpdateConfirmPassword -> setConfirmPassword(viewAction.password)
            UpdatePasswordAction.SubmitAction -> {
                forget()
            }

            UpdatePasswordAction.GetCodeAction -> {
                getCode()
            }
        }
    }

    /**
     * The state snapshot is read once inside the coroutine, so edits made after the tap are not
     * seen by this call. The checks stop at the first failure, so each tap produces at most one
     * toast.
     */
    fun forget() {
        viewModelScope.launch {
            val data = state.value
            val phone = data.phone
            if (phone.isEmpty()) {
                showToast(context.getString(R.string.input_phone))
                return@launch
            }
            // For example, "13812345678" passes, "1381234567" fails on length (10), and
            // "23812345678" fails on the leading digit.
            if (phone.length != 11 || !phone.startsWith("1")) {
                showToast(context.getString(R.string.input_valid_phone))
                return@launch
            }
            if (data.code.isEmpty()) {
                showToast(context.getString(R.string.input_code))
                return@launch
            }
            val password = data.password
            val confirmPassword = data.confirmPassword
            if (password.isEmpty()) {
                showToast(context.getString(R.string.input_password))
                return@launch
            }
            // A non-empty password with an empty confirmation also ends up here, because the two
            // strings differ.
            if (password != confirmPassword) {
                showToast(context.getString(R.string.input_password_again))
                return@launch
            }

            // onStart emits the loading event before the request runs. catch sees only upstream
            // failures, so it has to dismiss loading itself because the collector never runs then.
            ApiRepository.forgetPassword(phone, password, data.code)
                .onStart { showLoading() }
                .catch {
                    val message = ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    dismissLoading()
                    showToast(message)
                }
                .collect(ForgetResultCollector())
        }
    }

    /**
     * This runs the same phone checks as forget but ignores the code and password fields.
     */
    fun getCode() {
        viewModelScope.launch {
            val data = state.value
            val phone = data.phone
            if (phone.isEmpty()) {
                showToast(context.getString(R.string.input_phone))
                return@launch
            }
            if (phone.length != 11 || !phone.startsWith("1")) {
                showToast(context.getString(R.string.input_valid_phone))
                return@launch
            }
            ApiRepository.sendSms(phone, "ZHMM")
                .onStart { showLoading() }
                .catch {
                    val message = ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    dismissLoading()
                    showToast(message)
                }
                .collect(CodeResultCollector())
        }
    }


    private fun setPhone(phone: String) {
        // The field copy and the canForget recompute are two separate updates, so observers can
        // briefly see the new phone alongside the old flag.
        mutableState.update { it.copy(phone = phone) }
        updateSubmitEnabled()
    }

    private fun setCode(code: String) {
        mutableState.update { it.copy(code = code) }
        updateSubmitEnabled()
    }

    /**
     * Visibility is flipped from the current value inside update, so two quick toggles cancel out
     * rather than racing.
     */
    private fun togglePasswordVisible() {
        mutableState.update { it.copy(passwordShow = !it.passwordShow) }
    }

    /**
     * canForget needs all four fields non-empty and is recomputed after each field setter; it
     * ignores phone format, so forget() validates again.
     */
    private fun updateSubmitEnabled() {
        mutableState.update {
            it.copy(
                canForget = it.phone.isNotEmpty() &&
                        it.code.isNotEmpty() &&
                        it.password.isNotEmpty() &&
                        it.confirmPassword.isNotEmpty()
            )
        }
    }

    private fun setPassword(password: String) {
        mutableState.update { it.copy(password = password) }
        updateSubmitEnabled()
    }

    private fun toggleConfirmPasswordVisible() {
        mutableState.update { it.copy(confirmPasswordShow = !it.confirmPasswordShow) }
    }

    private fun setConfirmPassword(confirmPassword: String) {
        mutableState.update { it.copy(confirmPassword = confirmPassword) }
        updateSubmitEnabled()
    }

    /**
     * Toasts, loading and navigation all travel on events, and each emitEvents call delivers a
     * list.
     */
    private suspend fun showToast(msg: String) {
        mutableEvents.emitEvents(UpdatePasswordEvent.ShowToast(msg))
    }

    private suspend fun showLoading() {
        mutableEvents.emitEvents(UpdatePasswordEvent.ShowLoadingEvent)
    }

    private suspend fun dismissLoading() {
        mutableEvents.emitEvents(UpdatePasswordEvent.DismissLoadingEvent)
    }


    /**
     * For every emitted result, whatever it contains, this handler dismisses loading, then starts
     * the countdown, then toasts the result's message, in that order.
     */
    private inner class CodeResultCollector<T> : FlowCollector<ApiResult<T>> {
        override suspend fun emit(value: ApiResult<T>) {
            handleResult(value)
        }

        suspend fun handleResult(result: ApiResult<T>) {
            dismissLoading()
            mutableEvents.emitEvents(UpdatePasswordEvent.StartCountdownEvent)
            showToast(result.message)
        }
    }

    /**
     * For every result this handler dismisses loading and toasts the message before emitting
     * navigation, so the toast is queued while the screen is still active.
     */
    private inner class ForgetResultCollector<T> : FlowCollector<ApiResult<T>> {
        override suspend fun emit(value: ApiResult<T>) {
            handleResult(value)
        }

        suspend fun handleResult(result: ApiResult<T>) {
            dismissLoading()
            showToast(result.message)
            mutableEvents.emitEvents(UpdatePasswordEvent.NavigateToLoginEvent)
        }
    }
}
