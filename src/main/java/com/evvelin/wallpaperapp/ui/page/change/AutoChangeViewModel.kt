/*
 * Holds the auto-change page's state and event streams, each exposed read-only while the mutable
 * sources stay private. No method here writes to either, and the state starts as a default
 * AutoChangeUiState.
 */
package com.evvelin.wallpaperapp.ui.page.change

import app.state2.AutoChangeUiState
import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class AutoChangeViewModel : BaseViewModel() {

    private val mutableUiState = MutableStateFlow(AutoChangeUiState())

    val uiState = mutableUiState.asStateFlow()

    private val mutableEvents = createEventFlow<AutoChangeEvent>()

    val events = mutableEvents.asSharedFlow()

}
