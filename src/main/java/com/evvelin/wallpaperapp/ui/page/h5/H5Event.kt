/*
 * One-shot signals for H5Activity: show or hide loading, or show a toast.
 */
package com.evvelin.wallpaperapp.ui.page.h5

sealed class H5Event{
    object DismissLoading : H5Event()

    object ShowLoading : H5Event()

    data class ShowToast(val message: String) : H5Event()
}
