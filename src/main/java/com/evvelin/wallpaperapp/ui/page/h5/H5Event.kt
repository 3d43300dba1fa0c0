package com.evvelin.wallpaperapp.ui.page.h5

sealed class H5Event{
    object RefreshEvent : H5Event()

    object ShowLoadingEvent : H5Event()

    data class ShowToast(val message: String) : H5Event()
}
