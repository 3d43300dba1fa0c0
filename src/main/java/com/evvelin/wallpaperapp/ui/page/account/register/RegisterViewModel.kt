/*
 * Holds the register screen's state and turns its actions into state changes and events. The
 * screen sends RegisterViewAction values to handleAction, and field edits update the
 * RegisterUiState in mutableState, which is exposed read-only as state. register checks the stored
 * fields in a fixed order, then calls ApiRepository.register. Progress and outcome are reported
 * through RegisterEvent values on events: Loading, Dismiss, ShowToast, NotAgreed and Success. On
 * success the returned user and token are stored in UserManager before Success is emitted.
 */
package com.evvelin.wallpaperapp.ui.page.account.register

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import app.core.ToastUtil
import app.util.UserManager
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils

class RegisterViewModel : BaseViewModel() {
    /**
     * Every update builds a new RegisterUiState with copy inside setState; no field is changed in
     * place.
     */
    private val mutableState = MutableStateFlow(RegisterUiState())
    val state = mutableState.asStateFlow()

    private val mutableEvents = createEventFlow<RegisterEvent>()
    val events = mutableEvents.asSharedFlow()
    /**
     * Text updates recompute canRegister through checkSubmit. Toggles only flip their own flag.
     */
    fun handleAction(viewAction: RegisterViewAction) {
        when (viewAction) {
            RegisterViewAction.Register -> register()
            is RegisterViewAction.UpdateConfirmPassword -> updateConfirmPassword(viewAction.password)
            RegisterViewAction.TogglePasswordVisibility -> togglePasswordVisibility()
            is RegisterViewAction.UpdatePassword -> updatePassword(viewAction.password)
            RegisterViewAction.ToggleConfirmPasswordVisibility -> toggleConfirmPasswordVisibility()
            is RegisterViewAction.UpdatePhone -> updatePhone(viewAction.phone)
            RegisterViewAction.ToggleAgreement -> toggleAgreement()
        }
    }

    fun register() {
        // The checks run in this order and stop at the first failure; canRegister is not
        // consulted, so this validation stands on its own.
        viewModelScope.launch {
            val phone = state.value.phone
            if (phone.isEmpty()) {
                showToast(ToastUtil.getGlobalContext().getString(R.string.input_phone))
                return@launch
            }
            // A valid number has 11 digits and starts with "1"
            if (phone.length != 11 || !phone.startsWith("1")) {
                showToast(ToastUtil.getGlobalContext().getString(R.string.input_valid_phone))
                return@launch
            }
            val password = state.value.password
            val confirmPassword = state.value.confirmPassword
            if (password.isEmpty()) {
                showToast(ToastUtil.getGlobalContext().getString(R.string.input_password))
                return@launch
            }
            // A filled password with an empty confirmation, such as "abc" and "", fails here,
            // because the confirmation is never checked for emptiness on its own.
            if (password != confirmPassword) {
                showToast(ToastUtil.getGlobalContext().getString(R.string.input_password_again))
                return@launch
            }
            if (!state.value.agreementChecked) {
                // Agreement is checked last and emits NotAgreed instead of a toast, so the screen
                // decides how to respond.
                mutableEvents.emitEvents(RegisterEvent.NotAgreed)
                return@launch
            }
            // inviteCode is read from state, but no RegisterViewAction sets it, so it keeps
            // RegisterUiState's starting value.
            ApiRepository.register(
                phone,
                password,
                state.value.inviteCode
            )
                .onStart { showLoading() }
                .catch {
                    // The message is taken before ErrorUtils.report runs on the same throwable.
                    val message = ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    // Dismiss closes the loading indicator that onStart showed, before the error
                    // toast appears.
                    dismiss()
                    showToast(message)
                }
                .collect {
                    // Dismiss comes before the server's message toast, and the user and token are
                    // stored before Success, so anything reacting to Success finds them saved; if
                    // data is null, saveToken receives null.
                    dismiss()
                    showToast(it.message)
                    UserManager.saveUser(it.data)
                    UserManager.saveToken(it.data?.token)
                    mutableEvents.emitEvents(RegisterEvent.Success)
                }
        }
    }

    /**
     * Loading and Dismiss carry no data; ShowToast carries the text to display.
     */
    private suspend fun showLoading() {
        mutableEvents.emitEvents(RegisterEvent.Loading)
    }

    private suspend fun dismiss() {
        mutableEvents.emitEvents(RegisterEvent.Dismiss)
    }

    private suspend fun showToast(string: String) {
        mutableEvents.emitEvents(RegisterEvent.ShowToast(string))
    }

    /**
     * canRegister is not recomputed here, so it never reflects agreement.
     */
    private fun toggleAgreement() {
        mutableState.setState { copy(agreementChecked = !agreementChecked) }
    }

    private fun updateConfirmPassword(password: String) {
        mutableState.setState { copy(confirmPassword = password) }
        // checkSubmit follows setState so that its copy starts from the state that already holds
        // the new value.
        checkSubmit()
    }

    private fun togglePasswordVisibility() {
        mutableState.setState { copy(passwordShow = !passwordShow) }
    }

    private fun updatePassword(password: String) {
        mutableState.setState { copy(password = password) }
        checkSubmit()
    }

    private fun toggleConfirmPasswordVisibility() {
        mutableState.setState { copy(confirmPasswordShow = !confirmPasswordShow) }
    }

    private fun updatePhone(phone: String) {
        mutableState.setState { copy(phone = phone) }
        checkSubmit()
    }

    // Submitting is enabled only once all three fields are filled in
    private fun checkSubmit() {
        // For example, phone "13800138000", password "a" and an empty confirmPassword give false;
        // only emptiness is tested, not format or a match.
        mutableState.setState {
            copy(
                canRegister = phone.isNotEmpty() &&
                        password.isNotEmpty() &&
                        confirmPassword.isNotEmpty()
            )
        }
    }

}
