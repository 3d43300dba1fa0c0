/*
 * Runs a phone-plus-SMS-code login screen with a WeChat login path. The screen sends each
 * CodeLoginAction to dispatch. Edits change the form state through setState, while sending a code
 * or logging in launches a coroutine in viewModelScope that collects an ApiRepository flow.
 * Results come back as one-shot effects on eventFlow, such as loading, toasts, CodeSent,
 * AgreementRequired and CloseScreen. A successful login saves the user and token before
 * CloseScreen is emitted.
 */
package com.evvelin.wallpaperapp.ui.page.account.codeLogin

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import com.evvelin.wallpaperapp.MyApp
import app.core.ToastUtil
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.result.ErrorUtils
import app.util.UserManager

class CodeLoginViewModel : BaseViewModel() {

    /**
     * Holds phone, code, agreementChecked and canLogin, and only setState changes it, so the
     * screen always reads one whole snapshot.
     */
    private val _uiState = MutableStateFlow(CodeLoginUiState())
    val uiStateFlow: StateFlow<CodeLoginUiState> = _uiState.asStateFlow()

    /**
     * Effects are emitted as lists, and each helper below wraps a single effect.
     */
    private val _events: MutableSharedFlow<List<CodeLoginEffect>> = createEventFlow()
    val eventFlow: SharedFlow<List<CodeLoginEffect>> = _events.asSharedFlow()

    /**
     * Called in both the catch and the collect branches, so the loading indicator ends whether the
     * request fails or succeeds.
     */
    private suspend fun hideLoading() {
        _events.emitEvents(CodeLoginEffect.HideLoading)
    }

    fun dispatch(action: CodeLoginAction) {
        when (action) {
            is CodeLoginAction.UpdatePhone -> updatePhone(action.phone)
            is CodeLoginAction.UpdateCode -> updateCode(action.code)
            // ToggleAgreement flips the agreement flag, which login and WeChat login read as the
            // user's consent.
            CodeLoginAction.ToggleAgreement -> toggleAgreement()
            CodeLoginAction.RequestCode -> getCode()
            CodeLoginAction.SubmitLogin -> login()
            is CodeLoginAction.WechatLogin -> wechatLogin(action.code)
        }
    }

    /**
     * Unlike login, this does not check the agreement flag before sending the SMS.
     */
    fun getCode() {
        viewModelScope.launch {
            val phone = _uiState.value.phone
            if (phone.isEmpty()) {
                showToast(ToastUtil.getGlobalContext().getString(R.string.input_phone))
                return@launch
            }
            // A phone is accepted only with 11 characters and a leading 1. For example,
            // 13812345678 is sent, but 2381234567 (10 characters) falls through to the
            // invalid-phone toast.
            if (phone.length == 11 && phone.startsWith("1")) {
                ApiRepository.sendSms(phone)
                    .onStart { showLoading() }
                    .catch { ex ->
                        val errorMsg = ErrorUtils.message(ex)
                        ErrorUtils.report(ex)
                        hideLoading()
                        showToast(errorMsg)
                    }
                    .collect {
                        hideLoading()
                        // A successful SMS send emits CodeSent before the server message
                        // toast, so the screen starts the countdown first.
                        _events.emitEvents(CodeLoginEffect.CodeSent)
                        showToast(it.message)
                    }
                // Without this return, the invalid-phone toast below would also show after a valid
                // request.
                return@launch
            }
            showToast(ToastUtil.getGlobalContext().getString(R.string.input_valid_phone))
        }
    }

    fun login() {
        viewModelScope.launch {
            val state = _uiState.value
            val phone = state.phone
            val code = state.code

            if (phone.isEmpty()) {
                showToast(ToastUtil.getGlobalContext().getString(R.string.input_phone))
                return@launch
            }
            // Checks run in order: empty phone, bad phone, empty code, then agreement. Only the
            // first failure is reported.
            if (!(phone.length == 11 && phone.startsWith("1"))) {
                showToast(ToastUtil.getGlobalContext().getString(R.string.input_valid_phone))
                return@launch
            }
            if (code.isEmpty()) {
                showToast(ToastUtil.getGlobalContext().getString(R.string.input_code))
                return@launch
            }
            // 未同意用户协议时只发出提示事件
            if (!state.agreementChecked) {
                _events.emitEvents(CodeLoginEffect.AgreementRequired)
                return@launch
            }
            // The API takes the code first and the phone second.
            ApiRepository.smsLogin(code, phone)
                .onStart { showLoading() }
                .catch { ex ->
                    val errorMsg = ErrorUtils.message(ex)
                    ErrorUtils.report(ex)
                    hideLoading()
                    showToast(errorMsg)
                }
                .collect {
                    hideLoading()
                    showToast(it.message)
                    // Saved before CloseScreen so the session is stored when the screen goes away.
                    // data may be null, and the ?. then passes a null token.
                    UserManager.saveUser(it.data)
                    UserManager.saveToken(it.data?.token)
                    _events.emitEvents(CodeLoginEffect.CloseScreen)
                }
        }
    }

    private suspend fun showLoading() {
        _events.emitEvents(CodeLoginEffect.ShowLoading)
    }

    private suspend fun showToast(msg: String) {
        _events.emitEvents(CodeLoginEffect.ShowToast(msg))
    }

    /**
     * Only flips the flag and does not touch canLogin, so the button state ignores the agreement.
     */
    fun toggleAgreement() {
        _uiState.setState { copy(agreementChecked = !agreementChecked) }
    }

    fun updateCode(code: String) {
        _uiState.setState { copy(code = code) }
        // Refreshed after every edit because canLogin is derived from both phone and code.
        refreshLoginButton()
    }

    fun refreshLoginButton() {
        android.util.Log.i("WallPaperApps", "更新登录按钮状态")
        // Only checks that both fields are non-empty. A phone of 12 with code 1 enables the
        // button, and login still rejects it at the phone-format check.
        _uiState.setState { copy(canLogin = phone.isNotEmpty() && code.isNotEmpty()) }
    }

    /**
     * Phone and code edits both end in refreshLoginButton, so canLogin always matches the latest
     * pair.
     */
    fun updatePhone(phone: String) {
        android.util.Log.i("WallPaperApps", "更新手机号状态")
        _uiState.setState { copy(phone = phone) }
        refreshLoginButton()
    }

    /**
     * 微信登录流程
     */
    fun wechatLogin(code: String?) {
        viewModelScope.launch {
            val state = _uiState.value  // 获取当前UI状态

            // 检查是否同意用户协议
            if (!state.agreementChecked) {
                _events.emitEvents(CodeLoginEffect.AgreementRequired)
                return@launch
            }
            // Skips all phone and code checks. The nullable code goes straight to the API along
            // with MyApp.appTag, and success follows the same save-then-close steps as login.
            ApiRepository.oaLogin(code, MyApp.appTag)
                .onStart { showLoading() }
                .catch { ex ->
                    val errorMsg = ErrorUtils.message(ex)
                    ErrorUtils.report(ex)
                    hideLoading()
                    showToast(errorMsg)
                }
                .collect {
                    hideLoading()
                    showToast(it.message)
                    UserManager.saveUser(it.data)
                    UserManager.saveToken(it.data?.token)
                    _events.emitEvents(CodeLoginEffect.CloseScreen)
                }
        }
    }
}
