/*
 * Holds the H5 screen's state as a read-only StateFlow starting from a default UiState, and
 * exposes the event stream read-only for H5Activity to observe.
 */
package com.evvelin.wallpaperapp.ui.page.h5

import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import state.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class H5ViewModel  : BaseViewModel() 
{
    private val state = MutableStateFlow(UiState())
    val uiState = state.asStateFlow()

    private val eventChannel = createEventFlow<H5Event>()
    val eventFlow = eventChannel.asSharedFlow()
    

    
}
