package com.evvelin.wallpaperapp.ui.page.mine.info

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import app.flow.emitEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.result.ErrorUtils
import com.evvelin.wallpaperapp.ui.page.mine.UiState
import app.util.UserManager

/**
 * Updates profile fields on the server and copies accepted values into the user stored by
 * UserManager.
 */
class UserInfoViewModel : BaseViewModel() {
    private val mutableUiState = MutableStateFlow(UiState())

    /**
     * UI State
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    private val mutableEvents = createEventFlow<UserInfoEvent>()

    /**
     * UI Events
     */
    val events: SharedFlow<List<UserInfoEvent>> = mutableEvents.asSharedFlow()

    /** Nothing to fetch: the screen shows the stored user, which onResume reads again. */
    fun loadData() {}

    fun updateUserInfo(sex: String) {
        viewModelScope.launch {
            // The stored user changes only after the request emits; a failed request leaves it as
            // it was.
            ApiRepository.setUserInfo("sex", sex)
                .onStart { emitShowLoading() }
                .catch {
                    val tips = ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    emitHideLoading()
                    emitToast(tips)
                }
                .collect {
                    emitHideLoading()
                    // The stored user is written back even when it is null
                    val userBean = UserManager.getUser()
                    // "1" maps to 男 and "2" to 女; "0" (no choice) leaves no label.
                    userBean?.sex = if (sex == "1") "男" else if (sex == "2") "女" else ""
                    UserManager.saveUser(userBean)
                    mutableEvents.emitEvents(UserInfoEvent.SexUpdated)
                }
        }
    }

    fun updateUserHeader(avatar: String) {
        viewModelScope.launch {
            // The avatar string is sent as given and stored unchanged once the server accepts it.
            ApiRepository.setUserInfo("avatar", avatar)
                .onStart { }
                .catch {
                    val tips = ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    emitHideLoading()
                    emitToast(tips)
                }
                .collect {
                    // The order matches the sex update: HideLoading first, then the write-back, then
                    // HeaderUpdated.
                    emitHideLoading()
                    // The stored user is written back even when it is null
                    val userBean = UserManager.getUser()
                    userBean?.avatar = avatar
                    UserManager.saveUser(userBean)

                    mutableEvents.emitEvents(UserInfoEvent.HeaderUpdated)
                }
        }
    }

    private suspend fun emitHideLoading() {
        mutableEvents.emitEvents(UserInfoEvent.HideLoading)
    }

    private suspend fun emitShowLoading() {
        mutableEvents.emitEvents(UserInfoEvent.ShowLoading)
    }

    private suspend fun emitToast(msg: String) {
        mutableEvents.emitEvents(UserInfoEvent.ShowToast(msg))
    }
}
