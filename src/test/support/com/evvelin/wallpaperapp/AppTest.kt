package com.evvelin.wallpaperapp

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiRepository
import app.core.ToastUtil
import app.util.UserManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.evvelin.wallpaperapp.model.bean.UserBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Loads the stand-in server outside Robolectric's sandboxes, so that every test class shares one. */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * The stubserver package is left to the ordinary class loader, so its static state outlives
     * each test's sandbox.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubserver.").build()
}

/** The stand-in backend, started once per run; the app reaches it through the wallpaper.base.url setting. */
val server: StubServer
    get() = System.getProperties().getOrPut("stubserver") {
        // System properties are shared across sandbox loaders, so the first test starts the server
        // and the rest reuse it.
        StubServer.start().also { System.setProperty("wallpaper.base.url", it.baseUrl()) }
    } as StubServer

/**
 * A start that changes between runs; after the increment, 123456 gives the number 13000123457.
 */
private val mobiles = AtomicInteger((System.nanoTime() % 1_000_000).toInt())

/** A mobile number no other test has used in this run. */
fun newMobile(): String = "13" + "%09d".format(mobiles.incrementAndGet())

/** Runs the main looper, moving its clock on, until [done] holds (network answers arrive on other threads). */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // The timeout is wall-clock time, while each pass moves the looper's clock 50 ms.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        // Gives network threads time to post their answers before the next pass.
        Thread.sleep(10)
    }
}

/** Runs [block] with the app pointed at a closed port, so that its requests fail as they do without a network. */
fun offline(block: () -> Unit) {
    val url = System.getProperty("wallpaper.base.url")
    System.setProperty("wallpaper.base.url", "http://127.0.0.1:1/")
    try {
        block()
    } finally {
        System.setProperty("wallpaper.base.url", url)
    }
}

/** The shown TextView with exactly [text] below this view; the last child first, so a popup on top wins. */
fun View.findText(text: String): View? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    // Children are tried from last to first, so a view drawn on top is found before the one
    // beneath it.
    this is ViewGroup -> (childCount - 1 downTo 0).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** A finger's down and up at the centre of [view], sent to this window's decor view; then clickWithTrigger's lock passes. */
fun View.touchAt(view: View) {
    // Before layout the view's size and position are zero and the touch would miss it.
    waitFor { view.isLaidOut }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    // 600 ms is more than the 500 ms click lock, so a later tap on the same view is not dropped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}

/** The text of the latest toast (utilcode's ToastUtils shows it in a view of its own). */
fun latestToast(): String? {
    fun text(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it)) }
        else -> null
    }
    // A toast with a custom view has no text of its own, so its view is searched for the first
    // TextView.
    return ShadowToast.getTextOfLatestToast()?.toString() ?: text(ShadowToast.getLatestToast()?.view)
}

@RunWith(AppTestRunner::class)
abstract class AppTest {

    @Before
    fun pointAppAtServer() {
        // Reading the server starts it and sets the base URL before any request of this test.
        server
        // ToastUtil keeps the first Application of the process (a device has one); each test has its own.
        ToastUtil::class.java.declaredFields.filter { it.name == "application" || it.name == "globalContext" }
            .forEach { it.isAccessible = true; it.set(null, null) }
        ToastUtil.init(RuntimeEnvironment.getApplication())
        // utilcode too (the splash screen calls Utils.init; screens started directly in a test skip it)
        Utils.init(RuntimeEnvironment.getApplication())
        // utilcode's prefs keep the language a test chose into the next tests: each test starts with none chosen, as installed.
        SPUtils.getInstance("Utils").remove("KEY_LOCALE", true)
        // Screens of earlier tests are never destroyed: drop their bus observers (LiveEventBus keeps them always active).
        LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .let { (it.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear() }
    }

    /**
     * Lets requests still in flight answer within this test, and delayed resets run (clickWithTrigger keeps each
     * clicked view locked for 500 ms in a static map).
     */
    @After
    fun settle() {
        // 5 rounds move the looper 1.25 s, well past the 500 ms click lock, with short real sleeps
        // for threads.
        repeat(5) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
    }

    /** Registers a new user on the server and keeps the login as the login screens do. */
    fun login(mobile: String = newMobile(), password: String = "123456"): UserBean {
        val user = runBlocking { ApiRepository.register(mobile, password, "").first().data!! }
        // Both the user and the token are saved, since a request may need the token separately.
        UserManager.saveUser(user)
        UserManager.saveToken(user.token)
        return user
    }
}
