/*
 * Keeps the home screen's state, starting from a default HomeUiState, and its effect stream, and
 * exposes both read-only for HomeFragment to observe.
 */
package com.evvelin.wallpaperapp.ui.page.home

import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeViewModel : BaseViewModel() {
    private val state = MutableStateFlow(HomeUiState())
    val uiState = state.asStateFlow()

    private val eventChannel = createEventFlow<HomeEffect>()
    val eventFlow = eventChannel.asSharedFlow()


}
