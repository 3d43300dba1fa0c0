/*
 * Drives the change-mobile screen by holding the typed new number and verification code in a state
 * flow, sending an SMS code to that number, then submitting the change. The UI sends actions to
 * dispatch, reads uiStateFlow, and collects eventsFlow for one-shot effects such as loading,
 * toasts, countdown and success. Both network calls emit ShowLoading when their flow starts and
 * DismissLoading on success or failure, then a toast.
 */
package com.evvelin.wallpaperapp.ui.page.mine.mobile

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import app.result.ErrorUtils
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.core.ToastUtil
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChangeMobileViewModel : BaseViewModel() {

    /**
     * The private mutable state holds mobile, code and canNext, and callers see it only through
     * the read-only uiStateFlow.
     */
    private val uiState = MutableStateFlow(ChangeMobileUiState())
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Effects are pushed with emitEvents and exposed read-only as eventsFlow.
     */
    private val eventsChannel = createEventFlow<ChangeMobileEffect>()
    val eventsFlow = eventsChannel.asSharedFlow()


    fun dispatch(viewAction: ChangeMobileAction) {
        when (viewAction) {
            ChangeMobileAction.GetCode -> {
                getCode()
            }

            is ChangeMobileAction.UpdateCode -> {
                setCode(viewAction.code)
            }

            is ChangeMobileAction.UpdatePhone -> {
                setMobile(viewAction.phone)
            }

            is ChangeMobileAction.ChangeMobile -> {
                changeMobile(viewAction.mobile)
            }
        }
    }


    /**
     * The button state is recomputed after each field update, so canNext always reflects the
     * latest pair.
     */
    private fun setMobile(mobile: String) {
        uiState.setState { copy(mobile = mobile) }
        updateButtonState()
    }

    private fun setCode(code: String) {
        uiState.setState { copy(code = code) }
        updateButtonState()
    }

    /**
     * canNext checks only that both fields are non-empty, not the phone format: mobile
     * "13800000000" with code "" gives false.
     */
    private fun updateButtonState() {
        uiState.setState { copy(canNext = code.isNotEmpty() && mobile.isNotEmpty()) }
    }

    private fun getCode() {
        viewModelScope.launch {
            val state = uiState.value
            // The code is sent to the new number typed in the phone field
            val phoneNumber = state.mobile
            if (phoneNumber.isEmpty()) {
                emitMessage(ToastUtil.getGlobalContext().getString(R.string.input_phone))
                return@launch
            }
            // A number is accepted only if it has exactly 11 characters and starts with "1":
            // "1380000000" (10 chars) and "23800000000" are both rejected before any request.
            if (phoneNumber.length != 11 || !phoneNumber.startsWith("1")) {
                emitMessage(ToastUtil.getGlobalContext().getString(R.string.input_valid_phone))
                return@launch
            }
            // The second argument is passed through unchanged.
            ApiRepository.sendSms(phoneNumber, "BGSJHM")
                .onStart {
                    emitShowLoading()
                }
                .catch { e ->
                    // 处理异常
                    val errorMsg = ErrorUtils.message(e)
                    // 输出错误到日志
                    ErrorUtils.report(e)
                    // 隐藏加载动画
                    emitDismissLoading()
                    // 提示错误
                    emitMessage(errorMsg)
                }.collect { response ->
                    // 隐藏加载动画
                    emitDismissLoading()
                    // StartCountdown is emitted only on the success path, after loading is
                    // dismissed.
                    eventsChannel.emitEvents(ChangeMobileEffect.StartCountdown)
                    // 提示成功
                    emitMessage(response.message)
                }
        }
    }

    private fun changeMobile(mobile: String?) {
        viewModelScope.launch {
            val state = uiState.value
            val code = state.code
            val phone = state.mobile
            // Phone and code are read from the state when the coroutine starts, and no canNext or
            // format check is applied here. The action's nullable mobile goes as the first
            // argument.
            ApiRepository.changeMobile(mobile, phone, code)
                .onStart {
                    emitShowLoading()
                }
                .catch { e ->
                    // 处理异常
                    val errorMsg = ErrorUtils.message(e)
                    // 输出错误到日志
                    ErrorUtils.report(e)
                    // 隐藏加载动画
                    emitDismissLoading()
                    // 提示错误
                    emitMessage(errorMsg)
                }.collect { response ->
                    // 隐藏加载动画
                    emitDismissLoading()
                    emitMessage(response.message)
                    // Success is emitted after the server message toast, so the toast is sent
                    // first.
                    eventsChannel.emitEvents(ChangeMobileEffect.Success)
                }
        }
    }

    /**
     * 隐藏加载动画
     */
    private suspend fun emitDismissLoading() {
        eventsChannel.emitEvents(ChangeMobileEffect.DismissLoading)
    }

    /**
     * 显示加载动画
     */
    private suspend fun emitShowLoading() {
        eventsChannel.emitEvents(ChangeMobileEffect.ShowLoading)
    }

    /**
     * 发射消息
     */
    private suspend fun emitMessage(message: String) {
        eventsChannel.emitEvents(ChangeMobileEffect.ShowToast(message))
    }
}
