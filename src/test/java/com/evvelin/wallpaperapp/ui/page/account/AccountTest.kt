/*
 * Drives the account screens under Robolectric against the test server: register, password and
 * SMS-code login, password reset, WeChat login, language switching, the agreement page and
 * recovery from a refused token. Each test opens a screen with open, fills fields with type and
 * clicks with tap. tap also advances the main looper past the click lock, so taps can follow one
 * another in one test. toastAfter reads the toast that an action produces. assertLoggedIn checks
 * the end state shared by every login path: a stored token and a user read back from the server.
 */
package com.evvelin.wallpaperapp.ui.page.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.api.ApiRepository
import app.share.ShareSdk
import app.util.UserManager
import account.AccountManager
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.LanguageUtils
import com.evvelin.wallpaperapp.AppTest
import com.evvelin.wallpaperapp.latestToast
import com.evvelin.wallpaperapp.newMobile
import com.evvelin.wallpaperapp.server
import com.evvelin.wallpaperapp.ui.page.account.codeLogin.CodeLoginActivity
import com.evvelin.wallpaperapp.ui.page.account.forget.ForgetActivity
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.page.account.register.RegisterActivity
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import com.evvelin.wallpaperapp.waitFor
import com.talrozo.libs.widget.TitleBar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

class AccountTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup runs the activity through create, start and resume. The intent defaults to a plain one
     * for A, and tests pass an intent the app itself started to see what that screen receives.
     */
    private inline fun <reified A : Activity> open(intent: Intent = Intent(app, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Clicks, then lets clickWithTrigger's 500 ms lock pass. */
    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // Idling for 600 ms, more than the 500 ms lock, lets the next tap in the same test be
        // accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * Earlier toasts are cleared first, so the text returned can only come from action. The toast
     * is awaited because a server answer shows it only later.
     */
    private fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        waitFor { latestToast() != null }
        return latestToast()!!
    }

    /**
     * A screen whose layout has no btAgree yields null here, and the == true turns that into "not
     * shown" instead of a crash.
     */
    private fun Activity.privacyDialogShown() = findViewById<View>(R.id.btAgree)?.isShown == true

    /** The login is kept (a token other than [staleToken]) and the user is read again from the server. */
    private fun assertLoggedIn(mobile: String, staleToken: String = "") {
        // Both conditions are polled together, so this passes only once the stored user has this
        // mobile and also carries a nickname.
        waitFor { UserManager.getUser()?.let { it.mobile == mobile && it.nickname != null } == true }
        // The second condition only bites when a caller passes a refused token, as the last test
        // does with "expired", proving a new token replaced it.
        assertTrue(UserManager.getToken().let { it.isNotEmpty() && it != staleToken })
    }

    /**
     * Creates the account through the API instead of the register screen, so login tests begin
     * from a known password.
     */
    private fun registerOnServer(mobile: String, password: String) =
        runBlocking { ApiRepository.register(mobile, password, "").first() }

    private fun PasswordLoginActivity.logIn(mobile: String, password: String): String {
        type(R.id.etPhone, mobile)
        type(R.id.etPassword, password)
        // The box is tapped only while unticked, so calling this twice on one screen leaves the
        // agreement ticked.
        if (!findViewById<View>(R.id.ivCheck).isSelected) tap(R.id.ivCheck)
        // Returns the toast text, so callers compare the server's own answer, success or refusal.
        return toastAfter { tap(R.id.tvLogin) }
    }

    @Test
    fun registerChecksTheFieldsThenCreatesTheUser() {
        val activity = open<RegisterActivity>()
        val mobile = newMobile()
        val button = activity.findViewById<View>(R.id.tvRegister)
        activity.type(R.id.etPhone, "12345")
        activity.type(R.id.etPassword, "abc123")
        assertFalse(button.isEnabled) // the confirmation is still empty
        activity.type(R.id.etConfirmPassword, "abc124")
        // A mismatched confirmation still enables the button. The checks run on tap, phone first:
        // the 5-digit number is reported before the password mismatch.
        assertTrue(button.isEnabled)
        assertEquals(activity.getString(R.string.input_valid_phone), toastAfter { activity.tap(R.id.tvRegister) })
        activity.type(R.id.etPhone, mobile)
        assertEquals(activity.getString(R.string.input_password_again), toastAfter { activity.tap(R.id.tvRegister) })
        activity.type(R.id.etConfirmPassword, "abc123")

        // Agreement not ticked: the dialog asks; agreeing ticks the box.
        activity.tap(R.id.tvRegister)
        assertTrue(activity.privacyDialogShown())
        activity.tap(R.id.btAgree)
        assertTrue(activity.findViewById<View>(R.id.ivCheck).isSelected)

        // With valid fields and the box ticked the request reaches the server. The test then
        // checks that the account exists there, the user is logged in, the loading popup is gone,
        // MainActivity was started and the screen finished.
        assertEquals("注册成功", toastAfter { activity.tap(R.id.tvRegister) })
        assertTrue(server.userExists(mobile))
        assertLoggedIn(mobile)
        assertFalse(activity.isLoadingShowing())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun passwordLoginShowsTheServersRefusalThenLogsIn() {
        val mobile = newMobile()
        registerOnServer(mobile, "right1")
        val activity = open<PasswordLoginActivity>()
        // A wrong password shows the server's refusal, stores no user and still dismisses the
        // loading popup.
        assertEquals("密码错误", activity.logIn(mobile, "wrong1"))
        assertNull(UserManager.getUser())
        assertFalse(activity.isLoadingShowing())

        assertEquals("登录成功", activity.logIn(mobile, "right1"))
        assertLoggedIn(mobile)
        // The box stayed ticked from the first attempt, so the second login goes out without the
        // agreement dialog.
        assertFalse(activity.privacyDialogShown())
    }

    @Test
    fun codeLoginWithTheSmsCodeFromTheServer() {
        val activity = open<CodeLoginActivity>()
        val getCode = activity.findViewById<TextView>(R.id.tvGetCode)
        // An empty phone and a 7-digit one are each refused with a string resource of the app.
        assertEquals(activity.getString(R.string.input_phone), toastAfter { activity.tap(R.id.tvGetCode) })
        activity.type(R.id.etPhone, "1381234")
        assertEquals(activity.getString(R.string.input_valid_phone), toastAfter { activity.tap(R.id.tvGetCode) })
        val mobile = newMobile()
        activity.type(R.id.etPhone, mobile)
        assertEquals("发送成功", toastAfter { activity.tap(R.id.tvGetCode) })
        // The button counting down from 59s shows the code was sent. It stays disabled while the
        // countdown runs.
        waitFor { getCode.text == "59s" }
        assertFalse(getCode.isEnabled)
        // Sending the code showed the loading popup, not the agreement prompt.
        assertFalse(activity.privacyDialogShown())

        // The code is fetched from the test server for this mobile under the key "YZMDL". The
        // reset test uses "ZHMM" for its screen.
        activity.type(R.id.etCode, server.smsCode(mobile, "YZMDL"))
        // Login with the box unticked shows the agreement dialog instead. Agreeing ticks the box,
        // and the next tap logs in.
        activity.tap(R.id.tvLogin)
        assertTrue(activity.privacyDialogShown())
        activity.tap(R.id.btAgree)
        assertEquals("登录成功", toastAfter { activity.tap(R.id.tvLogin) })
        // The login stays stored and the user is read again from the server.
        assertLoggedIn(mobile)
        assertFalse(activity.isLoadingShowing())

        // Advancing the main looper a full minute runs out the countdown, restoring the retry text
        // and enabling the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(activity.getString(R.string.re_get_code), getCode.text)
        assertTrue(getCode.isEnabled)
    }

    @Test
    fun resetPasswordThenLogInWithTheNewOne() {
        val mobile = newMobile()
        registerOnServer(mobile, "old111")
        val activity = open<ForgetActivity>()
        // ForgetActivity shows the update_password string as its title.
        assertEquals(activity.getString(R.string.update_password), activity.findViewById<TitleBar>(R.id.titleBar).title.toString())
        activity.type(R.id.etPhone, mobile)
        assertEquals("发送成功", toastAfter { activity.tap(R.id.tvGetCode) })
        activity.type(R.id.etCode, server.smsCode(mobile, "ZHMM"))
        activity.type(R.id.etPassword, "new222")
        activity.type(R.id.etConfirmPassword, "new223")
        // Mismatched new passwords are refused on the screen. The matching pair resets the
        // password on the server and finishes the screen.
        assertEquals(activity.getString(R.string.input_password_again), toastAfter { activity.tap(R.id.tvForget) })
        activity.type(R.id.etConfirmPassword, "new222")
        assertEquals("密码重置成功", toastAfter { activity.tap(R.id.tvForget) })
        assertTrue(activity.isFinishing)

        val login = open<PasswordLoginActivity>()
        // The same login screen then refuses the old password and accepts the new one, so the
        // reset took effect on the server.
        assertEquals("密码错误", login.logIn(mobile, "old111"))
        assertEquals("登录成功", login.logIn(mobile, "new222"))
    }

    @Test
    fun weChatLoginIsAnsweredByTheStandIn() {
        val activity = open<CodeLoginActivity>()
        // The first WeChat tap only asks for the agreement, because the box is not ticked.
        activity.tap(R.id.tvWechatLogin)
        assertTrue(activity.privacyDialogShown()) // not ticked yet
        activity.tap(R.id.btAgree)
        // While WeChat counts as not installed, the toast is wx_auth_error formatted with
        // ShareSdk.WX_NOT_INSTALLED and "-5".
        val notInstalled = activity.getString(R.string.wx_auth_error, ShareSdk.WX_NOT_INSTALLED, "-5")
        assertEquals(notInstalled, toastAfter { activity.tap(R.id.tvWechatLogin) })

        // Marking WeChat as installed lets the auth request go out. The finally block switches it
        // off again so that later tests start without WeChat.
        WXAPIFactory.setWeChatInstalledForTest(true)
        try {
            activity.tap(R.id.ivWechatLogin)
            // The auth code handed to ShareSdk.onResp takes a fresh mobile as suffix, so each run
            // sends a code the server has not seen.
            assertEquals("登录成功", toastAfter { ShareSdk.onResp(SendAuth.Resp().apply { code = "wx" + newMobile() }) })
            assertLoggedIn("") // a WeChat account has no mobile
        } finally {
            WXAPIFactory.setWeChatInstalledForTest(false)
        }
    }

    @Test
    fun switchLanguageRestartsAtTheMainScreen() {
        val activity = open<PasswordLoginActivity>()
        // Choosing English applies the locale through LanguageUtils, finishes this screen and
        // starts MainActivity.
        activity.tap(R.id.llChooseLanguage)
        activity.tap(R.id.llEnglish)
        waitFor { activity.isFinishing }
        assertEquals(Locale.ENGLISH, LanguageUtils.getAppliedLanguage())
        assertEquals("English", activity.findViewById<TextView>(R.id.tvLanguage).text.toString())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A screen started now reads its layout's texts and the strings in the chosen language, and back.
        fun texts() = open<PasswordLoginActivity>().run {
            listOf(R.id.tvLanguage, R.id.tvLogin).map { findViewById<TextView>(it).text.toString() } + getString(R.string.not_login)
        }
        // Two texts from the layout and one string read through getString must all follow the
        // locale applied last.
        assertEquals(listOf("English", "Log in", "Please log in first"), texts())
        // A new screen is opened to switch back, because the first one has finished.
        val english = open<PasswordLoginActivity>()
        english.tap(R.id.llChooseLanguage)
        english.tap(R.id.llSimplifiedChinese)
        waitFor { english.isFinishing }
        assertEquals(listOf("简", "登录", "请先登录"), texts())
    }

    @Test
    fun agreementPageLoadsTheServersPage() {
        val activity = open<RegisterActivity>()
        // The agreement link is built from the server's base URL with type=1 and passed on as the
        // url extra.
        activity.tap(R.id.tvPrivacyAgreement)
        val intent = shadowOf(activity).nextStartedActivity
        val url = server.baseUrl() + "mobile/bundle/pages/server_explan/server_explan?type=1"
        assertEquals(url, intent.getStringExtra("url"))

        // Logging in first lets the test check that the page request carries the stored token as a
        // header.
        val token = login().token!!
        // H5Activity is opened with the very intent the register screen started.
        val page = open<H5Activity>(intent)
        assertEquals(activity.getString(R.string.privacy_agreement1), page.findViewById<TitleBar>(R.id.titleBar).title.toString())
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        assertEquals(url, web.lastLoadedUrl)
        assertEquals(token, web.lastAdditionalHttpHeaders["token"])
        // the page runs scripts with the user's token: nothing it loads may come over plain HTTP into an HTTPS page
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.findViewById<WebView>(R.id.webView).settings.mixedContentMode)
    }

    @Test
    fun refusedTokenOpensLoginWhichClosesItselfAfterLogin() {
        val mobile = newMobile()
        login(mobile, "pass11")
        // Storing a token the server refuses makes AccountManager.refresh fail. The app then
        // starts the login screen from the application, with isTokenInvalid set.
        UserManager.saveToken("expired")
        AccountManager.refresh(app)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertTrue(intent.getBooleanExtra("isTokenInvalid", false))

        // Opened from that intent, the login screen finishes itself once login succeeds, and the
        // new token replaces "expired".
        val activity = open<PasswordLoginActivity>(intent)
        assertEquals("登录成功", activity.logIn(mobile, "pass11"))
        assertTrue(activity.isFinishing)
        assertLoggedIn(mobile, staleToken = "expired")
    }
}
