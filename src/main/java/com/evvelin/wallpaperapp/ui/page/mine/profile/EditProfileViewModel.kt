/*
 * Holds the draft profile text and runs the save request. UpdateInfo actions overwrite the draft
 * in the state flow. Submit launches a coroutine that validates the draft, calls the API, and
 * turns the outcome into events on a shared flow that the activity observes. On success, the
 * locally stored user is updated before the screen is told to close.
 */
package com.evvelin.wallpaperapp.ui.page.mine.profile

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import app.core.ToastUtil
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils
import app.util.UserManager
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class EditProfileViewModel : BaseViewModel() {

    private val mutableState = MutableStateFlow(
        EditProfileState()
    )
    val state = mutableState.asStateFlow()
    private val eventChannel = createEventFlow<EditProfileEvent>()
    val events = eventChannel.asSharedFlow()
    fun dispatch(viewAction: EditProfileAction) {
        when (viewAction) {
            is EditProfileAction.UpdateInfo -> {
                mutableState.setState {
                    copy(info = viewAction.info)
                }
            }

            EditProfileAction.Submit -> updateUserInfo()
        }
    }

    private fun updateUserInfo() {
        viewModelScope.launch {
            val userInfo = mutableState.value.info
            // An empty draft stops here, before any request, with a prompt toast and no loading
            // events.
            if (userInfo.isEmpty()) {
                emitToast(ToastUtil.getGlobalContext().getString(R.string.input_profile))
                return@launch
            }
            ApiRepository.setUserInfo(
                "info",
                userInfo,
            )
                .onStart {
                    // onStart runs when collection begins, so the loading indicator appears before
                    // the request does.
                    emitShowLoading()
                }
                .catch { cause ->
                    val message = ErrorUtils.message(cause)
                    ErrorUtils.report(cause)
                    // Errors from the request skip the success path, so loading must be dismissed
                    // here as well.
                    emitDismissLoading()
                    emitToast(message)
                }
                .collect {
                    emitDismissLoading()
                    val user = UserManager.getUser()
                    // Keeps the cached user in step with the server; if no user is stored, null is
                    // passed to saveUser.
                    user?.info = userInfo
                    UserManager.saveUser(user)
                    eventChannel.emitEvents(EditProfileEvent.CloseScreen)
                }
        }
    }

    private suspend fun emitShowLoading() {
        eventChannel.emitEvents(EditProfileEvent.ShowLoading)
    }

    private suspend fun emitDismissLoading() {
        eventChannel.emitEvents(EditProfileEvent.DismissLoading)
    }

    private suspend fun emitToast(message: String) {
        eventChannel.emitEvents(EditProfileEvent.ShowToast(message))
    }
}
