/*
 * Keeps the nickname being edited and saves it to the server. UpdateNickName actions overwrite the
 * nickname in state, and Submit checks it and sends it through the API. Progress and results go
 * out as one-off UI events. Loading is shown when the request starts and hidden on both failure
 * and success, before the toast or Saved event. Only after the server accepts the change is the
 * locally stored user updated.
 */
package com.evvelin.wallpaperapp.ui.page.mine.nickname

import app.util.UserManager
import androidx.lifecycle.viewModelScope
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.api.ApiRepository
import app.core.ToastUtil
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils

class EditNicknameViewModel : BaseViewModel() {
    private val state = MutableStateFlow(NicknameState())
    val stateFlow = state.asStateFlow()
    private val mutableEvents = createEventFlow<UiEvent>()
    val events = mutableEvents.asSharedFlow()

    fun dispatch(viewAction: ViewAction) {
        when (viewAction) {
            is ViewAction.Submit -> updateUserInfo()

            is ViewAction.UpdateNickName -> {
                state.setState {
                    copy(nickname = viewAction.nickname)
                }
            }
        }
    }

    private suspend fun dismissLoading() {
        mutableEvents.emitEvents(UiEvent.DismissLoading)
    }

    private suspend fun showLoading() {
        mutableEvents.emitEvents(UiEvent.ShowLoading)
    }

    private suspend fun showToast(msg: String) {
        mutableEvents.emitEvents(UiEvent.ShowToast(msg))
    }

    private fun updateUserInfo() {
        viewModelScope.launch {
            // The nickname is read once, when the coroutine starts, so edits made during the
            // request do not change what gets sent.
            val nickname = state.value.nickname
            // Only an empty string is rejected here, so a nickname of just spaces passes through.
            if (nickname.isEmpty()) {
                showToast(ToastUtil.getGlobalContext().getString(R.string.input_nickname))
                return@launch
            }
            ApiRepository.setUserInfo("nickname", nickname)
                .onStart { showLoading() }.catch {
                    // The message is taken before the error is reported and the loading indicator
                    // is dismissed, so the toast shows this failure's own text.
                    val message = ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    dismissLoading()
                    showToast(message)
                }.collect {
                    dismissLoading()
                    // The local user is only touched in the success path, so the cached nickname
                    // never runs ahead of the server.
                    val user = UserManager.getUser()
                    user?.nickname = nickname
                    UserManager.saveUser(user)
                    // Saved is emitted last, after the loading indicator is dismissed and the user
                    // has been saved.
                    mutableEvents.emitEvents(UiEvent.Saved)
                }
        }
    }
}
