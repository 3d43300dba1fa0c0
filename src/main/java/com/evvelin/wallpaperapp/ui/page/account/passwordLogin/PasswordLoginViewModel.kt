/*
 * Runs a login screen that takes a phone number and password, and also accepts a code through the
 * WechatCodeReceived action that is sent to oaLogin. The view passes actions to handleAction.
 * Field edits update one immutable UI state in a StateFlow, while login actions launch coroutines
 * that check input and collect a repository flow. One-shot effects travel on a separate shared
 * flow as event lists: loading dialogs, messages, the privacy policy prompt and LoginSuccess. Both
 * login paths require the agreement flag, and on success they save the user and token before
 * emitting LoginSuccess.
 */
package com.evvelin.wallpaperapp.ui.page.account.passwordLogin

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import app.core.ToastUtil
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import com.evvelin.wallpaperapp.MyApp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.login.PasswordLoginUiState
import app.result.ErrorUtils
import app.util.UserManager

class PasswordLoginViewModel : BaseViewModel() {

    /**
     * Holds phone, password, agreementChecked and canLogin, and every change replaces the value
     * through setState with a copy.
     */
    private val mutableState = MutableStateFlow(PasswordLoginUiState())
    val state = mutableState.asStateFlow()

    /**
     * Carries one-shot effects as lists of events, apart from the persistent screen state.
     */
    private val mutableEffects: MutableSharedFlow<List<PasswordLoginEvent>> = createEventFlow()
    val effects = mutableEffects.asSharedFlow()

    private suspend fun hideLoading() {
        mutableEffects.emitEvents(PasswordLoginEvent.DismissLoadingDialog)
    }

    private suspend fun showLoading() {
        mutableEffects.emitEvents(PasswordLoginEvent.ShowLoadingDialog)
    }

    private suspend fun showMessage(msg: String) {
        mutableEffects.emitEvents(PasswordLoginEvent.ShowMessage(msg))
    }

    /**
     * Edit and toggle actions update state at once, while TapLogin and WechatCodeReceived launch
     * coroutines in viewModelScope.
     */
    fun handleAction(viewAction: PasswordLoginAction) {
        when (viewAction) {
            is PasswordLoginAction.PasswordChanged -> {
                onPasswordChanged(viewAction.password)
            }

            is PasswordLoginAction.PhoneChanged -> {
                onPhoneChanged(viewAction.phone)
            }

            PasswordLoginAction.TapLogin -> {
                login()
            }

            PasswordLoginAction.ToggleAgreement -> {
                toggleAgreement()
            }

            is PasswordLoginAction.WechatCodeReceived -> {
                wechatLogin(viewAction.code)
            }
        }
    }

    fun wechatLogin(code: String?) {
        viewModelScope.launch {
            // The agreement check comes before any request, so an unchecked box shows the privacy
            // policy and never opens the loading dialog.
            if (!mutableState.value.agreementChecked) {
                mutableEffects.emitEvents(PasswordLoginEvent.ShowPrivacyPolicy)
                return@launch
            }

            // onStart shows the dialog before the request runs, and catch hides it again on an
            // upstream error so it is not left open after a failure.
            ApiRepository.oaLogin(code, MyApp.appTag)
                .onStart { showLoading() }
                .catch { e ->
                    val message = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    hideLoading()
                    showMessage(message)
                }
                .collect {
                    // Success hides the dialog, shows the server message and saves the user and
                    // token before LoginSuccess, so anything reacting to success finds them
                    // stored. If data is null, a null token is saved and LoginSuccess is still
                    // emitted.
                    hideLoading()
                    showMessage(it.message)
                    UserManager.saveUser(it.data)
                    UserManager.saveToken(it.data?.token)
                    mutableEffects.emitEvents(PasswordLoginEvent.LoginSuccess)
                }
        }
    }

    fun onPhoneChanged(phone: String) {
        mutableState.setState { copy(phone = phone) }
        // Recomputed after each edit, so a phone of "13800138000" with an empty password gives
        // canLogin false.
        updateLoginEnabled()
    }

    fun onPasswordChanged(password: String) {
        mutableState.setState { copy(password = password) }
        updateLoginEnabled()
    }

    fun updateLoginEnabled() {
        // Only checks that both fields are non-empty, and login enforces the stricter phone
        // format.
        mutableState.setState { copy(canLogin = phone.isNotEmpty() && password.isNotEmpty()) }
    }

    fun toggleAgreement() {
        mutableState.setState { copy(agreementChecked = !agreementChecked) }
    }

    fun login() {
        viewModelScope.launch {
            // Takes one snapshot so that every check and the request use the same values. Checks
            // run in a fixed order (empty phone, format, empty password, agreement), and the first
            // failure stops the rest.
            val value = mutableState.value
            val phone = value.phone
            val password = value.password

            if (phone.isEmpty()) {
                showMessage(ToastUtil.getGlobalContext().getString(R.string.input_phone))
                return@launch
            }
            // A valid mobile number has 11 digits and starts with "1"
            if (phone.length != 11 || phone.startsWith("1") == false) {
                // Reached, for example, by "23800138000" (11 digits but the wrong first digit) or
                // "1380013800" (only 10 digits).
                showMessage(ToastUtil.getGlobalContext().getString(R.string.input_valid_phone))
                return@launch
            }
            if (password.isEmpty()) {
                showMessage(ToastUtil.getGlobalContext().getString(R.string.input_password))
                return@launch
            }
            // Checked last, so input errors show before the privacy prompt appears.
            if (!value.agreementChecked) {
                mutableEffects.emitEvents(PasswordLoginEvent.ShowPrivacyPolicy)
                return@launch
            }

            // Arguments go in the order password, then phone.
            ApiRepository.login(password, phone)
                .onStart { showLoading() }
                .catch { e ->
                    val message = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    hideLoading()
                    showMessage(message)
                }
                .collect {
                    hideLoading()
                    showMessage(it.message)
                    UserManager.saveUser(it.data)
                    UserManager.saveToken(it.data?.token)
                    mutableEffects.emitEvents(PasswordLoginEvent.LoginSuccess)
                }
        }
    }
}
