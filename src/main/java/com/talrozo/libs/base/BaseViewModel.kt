/*
 * Gives view models an optional CompositeDisposable that is disposed when the view model is
 * cleared.
 */
package com.talrozo.libs.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

    // 在onCleared时统一释放
    var disposables: CompositeDisposable? = null

    fun clearDisposables() {
        // Does nothing while disposables is null.
        disposables?.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        clearDisposables()
    }
}
