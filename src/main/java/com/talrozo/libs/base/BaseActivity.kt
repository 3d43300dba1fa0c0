package com.talrozo.libs.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.core.GenericUtils
import app.core.inflateBindingWithGeneric
import app.launcher.ActivityLauncher
import app.launcher.ManageStartActivityFactory
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.itxca.msa.ManageStartActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.talrozo.libs.R
import kotlin.reflect.KClass

/**
 * VM and VB come from the subclass's type arguments; onCreate resolves both the binding and the
 * view model from them at runtime.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity(), ActivityLauncher {

    private var loadingPopup: LoadingPopupView? = null
    private val startManager: ManageStartActivity = ManageStartActivityFactory.create()

    /**
     * Fragments register here, so they see every touch before normal dispatch.
     */
    private val touchListeners = ArrayList<OnTouchListener>()

    /**
     * Stays zero until the first counted press in exitOnDoubleBack.
     */
    private var lastBackPressTime: Long = 0

    protected lateinit var viewModel: VM

    protected lateinit var binding: VB

    override fun <T : KClass<out Activity>> T.launchWithResult(
        block: Intent.() -> Unit,
        result: (resultCode: Int, data: Intent?) -> Unit
    ) {
        with(startManager) { this@launchWithResult.startForResult(block, result) }
    }

    fun <Host : LifecycleOwner> Host.registerLifecycleOwner() {
        with(startManager) { this@registerLifecycleOwner.initManageStartActivity() }
    }

    interface OnTouchListener {
        fun onTouch(ev: MotionEvent): Boolean
    }

    fun addOnTouchListener(myOnTouchListener: OnTouchListener) {
        touchListeners.add(myOnTouchListener)
    }

    fun removeOnTouchListener(myOnTouchListener: OnTouchListener) {
        touchListeners.remove(myOnTouchListener)
    }

    /**
     * Every listener is called and its result ignored, so no listener can consume an event; super
     * always dispatches afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        for (listener in touchListeners) {
            // 传递给所有监听器，不考虑返回值
            listener.onTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this)[GenericUtils.getGenericClass(this) as Class<VM>]
    }

    open fun setupImmersionBar() {
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            titleBar(binding.root)
            init()
        }
    }

    /**
     * Read the intent extras; these run before the views are set up.
     */
    open fun parseIntent() {}

    open fun initParams() {}

    open fun initData() {}

    @CallSuper
    open fun initListeners() {}

    open fun setupData(savedInstanceState: Bundle?) {}

    /**
     * Sets up the views before initData; the later initView() runs after setupData.
     */
    open fun initView(savedInstanceState: Bundle?) {}

    open fun initView() {}

    open fun initVersionInfo() {}

    /**
     * Observer hook, called after the listeners.
     */
    open fun startObserve() {}

    /**
     * First load, called last, once everything observes.
     */
    open fun loadData() {}

    /**
     * The hooks always run in this fixed order, and both viewModel and binding are set before the
     * first one.
     */
    private fun initialize(savedInstanceState: Bundle?) {
        setupImmersionBar()  // 初始化沉浸式状态栏
        parseIntent()
        initParams()
        initView(savedInstanceState)
        initData()           // 初始化数据
        setupData(savedInstanceState)  // 设置数据
        initView()           // 初始化视图
        initVersionInfo()
        initListeners()      // 初始化监听器
        startObserve()
        loadData()
    }

    /**
     * Order matters: binding must exist before initialize because setupImmersionBar reads
     * binding.root, and viewModel is created first so every init hook can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerLifecycleOwner()

        // 获取ViewBinding子类并设置布局
        binding = inflateBindingWithGeneric(layoutInflater)
        setContentView(binding.root)

        viewModel = createViewModel()

        // 调用初始化函数
        initialize(savedInstanceState)
    }

    @CallSuper
    open fun showLoading(msg: String = "加载中...") {
        if (loadingPopup == null) {
            // Built on the first call and reused by later calls.
            loadingPopup = XPopup.Builder(this)
                .hasShadowBg(false)
                .isTouchThrough(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(true)
                .asLoading(msg)
        }
        // The popup is reused, so each call sets its text.
        loadingPopup?.setTitle(msg)

        if (loadingPopup?.isShow == true) {
            loadingPopup?.dismiss()
        }

        loadingPopup?.show()
    }

    @CallSuper
    open fun dismissLoading() {
        loadingPopup?.dismiss()
    }

    fun isLoadingShowing() = loadingPopup?.isShow == true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        KeyboardUtils.hideSoftInput(this)
        return super.onTouchEvent(event)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * 双击退出APP的方法
     * @param time 双击的时间间隔，默认为2000毫秒
     * @param text 用户提示的消息，默认为"再按一次退出"
     * @param onBackPressed 处理退出APP的回调函数
     */
    fun exitOnDoubleBack(
        time: Long = 2000,
        text: String = "再按一次退出",
        onBackPressed: () -> Unit
    ) {

        // When dispatchBackPress returns true the press is not counted: no toast, and the timer
        // keeps its old value.
        if (FragmentUtils.dispatchBackPress(supportFragmentManager))
            return

        // With time = 2000, a press 1500 ms after the last one exits, while a press 2500 ms after
        // it only restarts the window and shows the toast again. Because lastBackPressTime starts
        // at 0, the first press always toasts.
        if (System.currentTimeMillis() - lastBackPressTime < time) {
            // 如果在规定的时间内再次按下返回键，则执行退出APP的逻辑
            ToastUtils.cancel()
            onBackPressed()
        } else {
            // 否则更新最后一次按返回键的时间，并显示提示
            lastBackPressTime = System.currentTimeMillis()
            ToastUtils.showShort(text)
        }
    }
}
