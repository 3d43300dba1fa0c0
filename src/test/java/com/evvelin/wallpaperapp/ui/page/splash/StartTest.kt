/*
 * Tests the app's start path through Robolectric: the first-start consent dialog, the splash,
 * MainActivity's tabs, push id upload and leaving on back. launch builds SplashPageActivity from
 * the launcher intent. main waits for the activity the splash starts, checks that it is
 * MainActivity, and builds it from that same intent, so MainActivity sees exactly the extras the
 * splash sends. Test hooks on OpenInstall, JPushInterface and MyApp.appTag are put back in
 * finally.
 */
package com.evvelin.wallpaperapp.ui.page.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiRepository
import app.util.UserManager
import cn.jpush.android.api.JPushInterface
import com.beautydesktop.pro.R
import com.evvelin.wallpaperapp.AppTest
import com.evvelin.wallpaperapp.MyApp
import com.evvelin.wallpaperapp.latestToast
import com.evvelin.wallpaperapp.server
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import com.evvelin.wallpaperapp.waitFor
import com.fm.openinstall.OpenInstall
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start (splash, first-start consent, main screen, push id). */
class StartTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The launcher's intent, as the home screen sends it. */
    private fun launch(): SplashPageActivity = Robolectric.buildActivity(
        SplashPageActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashPageActivity::class.java)
    ).setup().get()

    private fun Activity.next(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the predicate keeps it instead of
        // reading it twice.
        waitFor { shadowOf(this).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The screen the splash's countdown opens, started as Android starts it. */
    private fun SplashPageActivity.main(): MainActivity {
        val next = next()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /**
     * Collects every shown TextView with the id in the tree, since findViewById would return only
     * the first of several views sharing it.
     */
    private fun View.texts(id: Int): List<String> = when {
        this.id == id && this is TextView && isShown -> listOf(text.toString())
        this is ViewGroup -> children.flatMap { it.texts(id) }.toList()
        else -> emptyList()
    }

    @Test
    fun firstStartAgreedReachesTheMainScreenWithTheHomeFeed() {
        val splash = launch()
        val content = splash.findViewById<TextView>(R.id.firstStartContent)
        // the two links open the agreements on the server
        val links = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        // The span's index is the agreement type in the URL, 0 then 1.
        links.forEachIndexed { type, link ->
            link.onClick(content)
            val page = shadowOf(splash).nextStartedActivity
            assertEquals(H5Activity::class.java.name, page.component!!.className)
            assertTrue(page.getStringExtra("url")!!.endsWith("server_explan?type=$type"))
        }

        splash.findViewById<View>(R.id.btAgree).performClick()
        val main = splash.main()
        assertTrue(splash.isFinishing)
        // Agreeing clears the first-start flag, so the dialog is not shown again.
        assertFalse(UserManager.isFirstStart())
        val names = runBlocking { ApiRepository.getWallpapers("api/goods/getGoodsList", 1, 1).first().data!!.lists.map { it.name } }
        // The home feed must show the first wallpaper name the API returns.
        waitFor { main.window.decorView.texts(R.id.tvContent).contains(names.first()) }
        assertTrue(main.findViewById<View>(R.id.tvHome).isSelected)
    }

    @Test
    fun firstStartDisagreedClosesTheApp() {
        val splash = launch()
        splash.findViewById<View>(R.id.firstStartDisagree).performClick()
        waitFor { splash.isFinishing }
        // Three seconds of main-looper time pass, so a delayed start would have fired; none must
        // have.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(UserManager.isFirstStart())
    }

    @Test
    fun returningUserSkipsTheDialogAndTheInstallCodeIsKept() {
        UserManager.markFirstStartDone()
        // The install data's code is expected in MyApp.appTag after the splash.
        OpenInstall.setInstallDataForTest("web", """{"code":"D42"}""")
        try {
            val splash = launch()
            // A returning user gets no consent dialog, so its agree button is absent.
            assertNull(splash.findViewById<View>(R.id.btAgree))
            splash.main()
            assertTrue(splash.isFinishing)
            assertEquals("D42", MyApp.appTag)
        } finally {
            OpenInstall.setInstallDataForTest("", "")
            MyApp.appTag = ""
        }
    }

    @Test
    fun mineTabOpensTheLoginScreenWithoutALoginAndTheMinePageWithOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        main.findViewById<View>(R.id.llMine).performClick()
        assertEquals(PasswordLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Without a login the pager stays on tab 0 and the login screen is started instead.
        assertEquals(0, pager.currentItem)
        shadowOf(main).clearNextStartedActivities() // the wallpaper service's permission request

        login()
        main.findViewById<View>(R.id.llMine).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        // With a login the same tap moves the pager to tab 1 and starts nothing.
        assertEquals(1, pager.currentItem)
        assertTrue(main.findViewById<View>(R.id.tvMine).isSelected)
    }

    @Test
    fun pushIdReachesTheServer() {
        val user = login()
        UserManager.markFirstStartDone()
        JPushInterface.setRegistrationIDForTest("190e35f7e0a1b2c3")
        try {
            launch().main()
            // Polls until the server has stored the registration id for this user.
            waitFor { server.pushId(user.mobile) == "190e35f7e0a1b2c3" }
        } finally {
            JPushInterface.setRegistrationIDForTest("")
        }
    }

    @Test
    fun backLeavesOnlyOnASecondPressWithinTwoSeconds() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.onBackPressed()
        assertEquals(app.getString(R.string.exit_app), latestToast())
        assertFalse(main.isFinishing)
        // No time passes between the presses, so the second falls inside the two seconds and
        // finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
