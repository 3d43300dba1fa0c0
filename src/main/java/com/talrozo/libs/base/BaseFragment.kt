/*
 * Base for fragments that pair a ViewModel with a view binding, run a fixed chain of init hooks
 * and delay their first data load. onAttach keeps the host activity and registers the result
 * launcher. onCreateView inflates the binding and adds this fragment to the host BaseActivity's
 * touch listeners, so any touch hides the keyboard. onViewCreated runs the hooks, and onResume
 * posts onLazyLoad and loadData once for each created view. onDestroyView leaves the listener list
 * and drops the binding, and onDestroy clears pending posts.
 */
package com.talrozo.libs.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.core.GenericUtils
import app.core.inflateBindingWithGeneric
import app.launcher.ActivityLauncher
import app.launcher.ManageStartActivityFactory
import com.blankj.utilcode.util.KeyboardUtils
import com.itxca.msa.ManageStartActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlin.reflect.KClass

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment(),
        BaseActivity.OnTouchListener, ActivityLauncher {

    private val startManager: ManageStartActivity = ManageStartActivityFactory.create()

    //标记Fragment当前是否准备好可以执行延迟任务
    private var isReady = true

    //handler与Looper绑定处理消息延迟
    private val handler: Handler = Handler(Looper.myLooper()!!)

    private var _binding: VB? = null

    private var loadingPopup: LoadingPopupView? = null

    /**
     * Reading this before onCreateView or after onDestroyView throws, because _binding is null
     * outside that window.
     */
    val binding get() = _binding!!

    protected lateinit var mActivity: AppCompatActivity

    override fun <T : KClass<out Activity>> T.launchWithResult(
        block: Intent.() -> Unit,
        result: (resultCode: Int, data: Intent?) -> Unit
    ) {
        with(startManager) { this@launchWithResult.startForResult(block, result) }
    }

    /**
     * The host activity calls this on every touch before it dispatches the touch, and it ignores
     * the returned value.
     */
    override fun onTouch(ev: MotionEvent): Boolean {
        KeyboardUtils.hideSoftInput(mActivity)
        return true
    }

    protected lateinit var viewModel: VM

    fun <Host : LifecycleOwner> Host.registerLifecycleOwner() {
        with(startManager) { this@registerLifecycleOwner.initManageStartActivity() }
    }

    @CallSuper
    protected open fun initBefore() {
    }

    @CallSuper
    protected open fun initData() {
    }

    @CallSuper
    protected open fun afterInit() {
    }

    protected open fun initParams() {}

    protected open fun setupData(savedInstanceState: Bundle?) {}

    /**
     * Runs before setupData; the later initView() runs after it.
     */
    protected open fun initView(savedInstanceState: Bundle?) {}

    protected open fun initView() {}

    /**
     * Observer hook, called after afterInit.
     */
    protected open fun startObserve() {}

    /**
     * The delayed first load: onLazyLoad, then loadData.
     */
    protected open fun onLazyLoad() {}

    protected open fun loadData() {}

    /**
     * Applies this page's status bar; called each time the fragment resumes, and by hosts that
     * switch pages.
     */
    open fun initImmersionBar() {}

    /**
     * Delay in milliseconds from onResume to the lazy load; subclasses can override the default of
     * 300.
     */
    protected open fun getDelayTime(): Long = 300

    private fun createViewModel(): VM {
        return ViewModelProvider(this)[GenericUtils.getGenericClass(this) as Class<VM>]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host is an AppCompatActivity.
        mActivity = context as AppCompatActivity
        // Result launchers must be registered before the fragment is created.
        registerLifecycleOwner()
    }

    //Fragment加载完毕开始延迟任务
    override fun onResume() {
        super.onResume()
        initImmersionBar()
        // While onResume runs, the fragment's lifecycle has not yet moved to RESUMED, so the
        // STARTED check in scheduleDelayedTask passes here.
        scheduleDelayedTask()
    }

    //Fragment销毁时清除handler中的所有消息
    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, so a queued lazy load does not run after
        // destroy.
        handler.removeCallbacksAndMessages(null)
    }

    // 在 Fragment 的 onCreateView 中返回对应的 ViewBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Attach is false because the fragment manager adds the returned root itself; the cast
        // that follows requires the host to be a BaseActivity.
        _binding = inflateBindingWithGeneric(inflater, container, false)
        (requireActivity() as BaseActivity<*, *>).addOnTouchListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as BaseActivity<*, *>).removeOnTouchListener(this)
        // Cleared after leaving the touch listeners, so this fragment holds no view between
        // onDestroyView and the next onCreateView.
        _binding = null
    }

    /**
     * initBefore and initParams run before viewModel is created, so they must not touch it, while
     * the later hooks can. Resetting isReady here gives each new view one loadData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置isReady 标志执行延迟任务
        isReady = true

        // init before
        initBefore()
        initParams()

        // 创建ViewModel
        viewModel = createViewModel()

        initView(savedInstanceState)
        // 初始化fragment布局数据
        setupData(savedInstanceState)
        initView()

        // 初始化之后的数据
        initData()

        // 初始化之后
        afterInit()

        // Observers are in place before loadData, because the load is only posted from onResume,
        // which comes after onViewCreated.
        startObserve()
    }

    // 执行延迟设置的任务
    private fun scheduleDelayedTask() {
        // 只有在Fragment处于活跃状态且满足isReady条件才会执行延迟任务
        if (lifecycle.currentState == Lifecycle.State.STARTED && isReady) {
            // With the default delay of 300, a resume at t=0 runs onLazyLoad and then loadData
            // near t=300 ms; isReady then becomes false, so later resumes of the same view post
            // nothing until onViewCreated sets it true again.
            handler.postDelayed({
                //Fragment加载完毕开始加载数据
                onLazyLoad()
                loadData()
                // 延迟任务执行完后设置isReady为false，防止onResume时重复触发
                isReady = false
            }, getDelayTime())
        }
    }

    protected open fun showLoading(msg: String = "加载中...") {
        if (loadingPopup == null) {
            loadingPopup = XPopup.Builder(context)
                .hasShadowBg(false)
                .isTouchThrough(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(true)
                .asLoading(msg)
        }
        // The popup is reused, so each call sets its text.
        loadingPopup?.setTitle(msg)

        // A popup that is already shown is dismissed first, so show() starts it again with the new
        // title.
        if (loadingPopup?.isShow == true) {
            loadingPopup?.dismiss()
        }

        loadingPopup?.show()
    }

    /**
     * Does nothing if showLoading has never been called.
     */
    protected open fun dismissLoading() {
        loadingPopup?.dismiss()
    }
}
