package com.evvelin.wallpaperapp.ui.page.home

import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow as createEventChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeViewModel : BaseViewModel() {
    private val state = MutableStateFlow(HomeUiState())
    val uiState = state.asStateFlow()

    private val eventChannel = createEventChannel<HomeEffect>()
    val eventFlow = eventChannel.asSharedFlow()


}
