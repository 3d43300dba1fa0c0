package com.evvelin.wallpaperapp.ui.page.h5

import com.talrozo.libs.base.BaseViewModel
import flow.createEventChannel
import h5state.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class H5ViewModel  : BaseViewModel() 
{
    private val state = MutableStateFlow(UiState())
    val uiState = state.asStateFlow()

    private val eventChannel = createEventChannel<H5Event>()
    val eventFlow = eventChannel.asSharedFlow()
    

    
}
