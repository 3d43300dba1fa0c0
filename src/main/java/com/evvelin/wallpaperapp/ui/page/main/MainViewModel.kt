/*
 * Main screen view model that, for a logged-in user, fetches subscribed wallpapers and auto-change
 * settings together, caches them in MyApp's shared lists, and starts ChangeWallpaperService once
 * both caches hold data. If the foreground-service and notification permissions are missing, it
 * requests them before starting the service. The view sends ViewAction values to dispatch.
 * UploadPushId posts the push id and emits UiEvent.Dismiss on the pending-events flow each time
 * the request's flow emits.
 */
package com.evvelin.wallpaperapp.ui.page.main

import androidx.lifecycle.rxLifeScope
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrozo.libs.base.BaseViewModel
import com.evvelin.wallpaperapp.MyApp
import com.evvelin.wallpaperapp.model.bean.AutoChangeSettingListBean
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.ui.services.ChangeWallpaperService
import app.api.ApiRepository
import app.core.ToastUtil
import app.util.UserManager
import state.UiState
import app.flow.createEventFlow
import app.flow.emitEvents
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class MainViewModel : BaseViewModel() {

    private val _state = MutableStateFlow(UiState())
    val stateFlow: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Events travel as lists, so a single emission can carry several UiEvents for the view to
     * handle in order.
     */
    private val _pendingEvents: MutableSharedFlow<List<UiEvent>> = createEventFlow()
    val pendingEventsFlow: SharedFlow<List<UiEvent>> = _pendingEvents.asSharedFlow()

    init {
        //登录了就去拿数据
        // Auto-change data is fetched at construction only when a user object exists and the token
        // is non-empty.
        if (UserManager.getUser() != null && UserManager.getToken().isNotEmpty()) {
            getAutoChangeData()
        }
    }

    private suspend fun dismissLoading() {
        _pendingEvents.emitEvents(UiEvent.Dismiss)
    }

    /**
     * A new ViewAction subclass is only handled once a matching branch is added here.
     */
    fun dispatch(action: ViewAction) {
        when (action) {
            is ViewAction.UploadPushId -> uploadPushId(action.pushId)
        }
    }

    /**
     * Being an object, this collector and the MyApp caches it writes are shared by every
     * MainViewModel instance, and collect calls emit once per combined pair.
     */
    object AutoChangeCollector : FlowCollector<ArrayList<Any?>>{
        override suspend fun emit(value: ArrayList<Any?>) {
            collectAutoChange(value)
        }

        // Stores the fetched wallpapers and settings, then makes sure the auto-change service runs
        suspend fun collectAutoChange(list: ArrayList<Any?>) {
            // A missing list counts as empty, and null time entries are skipped.
            val wallpaper = (list.first() as? List<WallpaperBean>).orEmpty()
            // The list is read by position: first is wallpapers and last is settings, matching the
            // two adds in getAutoChangeData, and first() or last() would throw on an empty list.
            val optionList = (list.last() as? List<AutoChangeSettingListBean.Lists?>).orEmpty().filterNotNull()
            // An empty or missing response leaves the earlier cache in place instead of clearing
            // it.
            if (wallpaper.isNotEmpty()) {
                MyApp.wallpapers.clear()
                MyApp.wallpapers.addAll(wallpaper)
            }
            if (optionList.isNotEmpty()) {
                MyApp.autoChangeLists.clear()
                MyApp.autoChangeLists.addAll(optionList)
            }
            // The cached lists are checked, so data from an earlier fetch can still start the
            // service when this response was empty.
            if (MyApp.wallpapers.isNotEmpty() && MyApp.autoChangeLists.isNotEmpty()) {
                // If the service is already running, the collector returns without touching
                // permissions.
                if (ServiceUtils.isServiceRunning(ChangeWallpaperService::class.java)) return
                if (PermissionUtils.isGranted(
                        "android.permission.FOREGROUND_SERVICE",
                        "android.permission.POST_NOTIFICATIONS")
                ) {
                    ServiceUtils.startService(ChangeWallpaperService::class.java)
                } else {
                    PermissionUtils.permission(
                        "android.permission.FOREGROUND_SERVICE",
                        "android.permission.POST_NOTIFICATIONS"
                    )
                        .callback { allGranted, granted, deniedForever, denied ->
                            kotlin.run {
                                onPermissionResult(allGranted, granted, deniedForever, denied)
                            }
                        }
                        .request()
                }
            }
        }

        /**
         * Only when every requested permission is granted does the service start; any denial shows
         * the permission_denied toast instead.
         */
        fun onPermissionResult(allGranted: Boolean, granted: MutableList<String>,deniedForever:MutableList<String>,denied:MutableList<String>) {
            if (allGranted) {
                ServiceUtils.startService(ChangeWallpaperService::class.java)
            } else {
               ToastUtils.showShort(ToastUtil.getGlobalContext().getString(R.string.permission_denied))
            }
        }
    }

    /**
     * combine emits nothing until both flows have emitted, then emits again with the latest pair
     * whenever either flow emits, re-running the collector each time.
     */
    fun getAutoChangeData() {
        rxLifeScope.launch {
            val imagesFlow = ApiRepository.getSubscribeImages()
            val settingsFlow = ApiRepository.getSubscribeSetList()
            // first entry: wallpapers, second entry: auto-change settings
            combine(imagesFlow, settingsFlow) { images, settings ->
                val list = ArrayList<Any?>()
                // A null data or lists becomes a null entry, which the collector treats as an
                // empty list.
                list.add(images.data?.lists)
                list.add(settings.data?.lists)
                list
            }
                .collect(AutoChangeCollector)
        }
    }

    fun uploadPushId(pushId: String){
        rxLifeScope.launch {
            // With collectLatest, a new response arriving while dismissLoading is suspended
            // cancels that call and runs it again for the newer value.
            ApiRepository.uploadPushId(pushId).collectLatest {
                dismissLoading()
            }
        }
    }
}
