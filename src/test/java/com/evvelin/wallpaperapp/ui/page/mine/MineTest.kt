/*
 * Drives the Mine tab and the profile, wallet, distribution and settings screens through
 * Robolectric, then checks the result in three places: the screen's views, the locally cached user
 * in UserManager, and what the server returns through ApiRepository. Each test logs in first,
 * because the screens read the user and the token when they are created. Screens are built with
 * control or open, usually from the Intent that an earlier tap recorded with started. Server
 * answers arrive asynchronously, so every check that depends on one polls with waitFor instead of
 * asserting at once.
 */
package com.evvelin.wallpaperapp.ui.page.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.api.ApiRepository
import app.result.ApiException
import app.util.UserManager
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.LanguageUtils
import com.bumptech.glide.request.Request
import com.evvelin.wallpaperapp.AppTest
import com.evvelin.wallpaperapp.latestToast
import com.evvelin.wallpaperapp.newMobile
import com.evvelin.wallpaperapp.server
import com.evvelin.wallpaperapp.touchAt
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import com.evvelin.wallpaperapp.ui.page.mine.buy.MyBuyActivity
import com.evvelin.wallpaperapp.ui.page.mine.cancelaccount.UserCancelAccountActivity
import com.evvelin.wallpaperapp.ui.page.mine.collect.MyCollectActivity
import com.evvelin.wallpaperapp.ui.page.mine.distribution.DistributionActivity
import com.evvelin.wallpaperapp.ui.page.mine.follow.MyFollowActivity
import com.evvelin.wallpaperapp.ui.page.mine.info.UserInfoActivity
import com.evvelin.wallpaperapp.ui.page.mine.mobile.ChangeMobileActivity
import com.evvelin.wallpaperapp.ui.page.mine.nickname.EditNicknameActivity
import com.evvelin.wallpaperapp.ui.page.mine.password.UpdatePasswordActivity
import com.evvelin.wallpaperapp.ui.page.mine.profile.EditProfileActivity
import com.evvelin.wallpaperapp.ui.page.mine.settings.SettingsActivity
import com.evvelin.wallpaperapp.ui.page.mine.wallet.MyWalletActivity
import com.evvelin.wallpaperapp.waitFor
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.net.URL
import java.time.Duration
import java.util.Locale

/** The mine tab, the profile screens and the settings screens, against the stand-in server. */
class MineTest : AppTest() {

    /**
     * A getter, so each access asks Robolectric for the current application instead of keeping one
     * object across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume. The controller is returned so a
     * test can later call pause().resume() to make the screen reload. The default Intent targets A
     * itself, while an Intent taken from started carries the extras the launching screen put in
     * it.
     */
    private inline fun <reified A : Activity> control(intent: Intent = Intent(app, A::class.java)) =
        Robolectric.buildActivity(A::class.java, intent).setup()

    /**
     * For screens whose lifecycle the test never drives after setup.
     */
    private inline fun <reified A : Activity> open(intent: Intent = Intent(app, A::class.java)): A = control<A>(intent).get()

    private fun Activity.text(id: Int) = window.decorView.text(id)

    /**
     * If the id is missing or is not a TextView, reading text fails with an exception, so a wrong
     * layout fails the test at this call.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Sets the text directly, without key events; any text watchers on the field still see the
     * change.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Clicks a view of the screen or of a popup on it, then lets clickWithTrigger's 500 ms lock pass. */
    private fun Activity.tap(id: Int) = window.decorView.tap(id)

    private fun View.tap(id: Int) {
        // Popups and dialogs attach after the click that opens them, so the target may not exist
        // yet; this waits until it exists and is shown.
        waitFor { findViewById<View>(id)?.isShown == true }
        findViewById<View>(id).performClick()
        // Advances the main looper clock by 600 ms and runs the work posted meanwhile, so the next
        // tap in the same test is not swallowed by the lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * Depth-first search of the view tree for the first ConfirmPopupView. It returns null while
     * none is attached, which lets waitFor poll on it.
     */
    private fun View.confirmPopup(): ConfirmPopupView? = when (this) {
        is ConfirmPopupView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).confirmPopup() }
        else -> null
    }

    /** The Mine tab of the main screen, opened as the user opens it. */
    private fun mineTab(): Pair<MainActivity, View> {
        val main = open<MainActivity>()
        // Switches tabs through the tab button, so the MineFragment is created by the activity's
        // own tab handling.
        main.tap(R.id.llMine)
        // single() throws when there is no MineFragment or more than one, so a broken tab switch
        // fails here.
        return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
    }

    private fun toastAfter(action: () -> Unit): String {
        // Clears earlier toasts, so a toast from a previous step cannot satisfy the wait.
        ShadowToast.reset()
        action()
        waitFor { latestToast() != null }
        return latestToast()!!
    }

    /** The screen that [action] starts, from the activity's own record of started screens. */
    private fun Activity.started(action: () -> Unit): Intent {
        action()
        // Takes the entry off the activity's record, so the next call sees another one. It is null
        // when the action started nothing, and callers then fail on component!!.
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Blocks on the first emission. Reading the server's copy instead of UserManager shows what
     * was really saved; data!! fails the test if no user came back.
     */
    private fun serverUser() = runBlocking { ApiRepository.getUserInfo().first().data!! }

    /**
     * Null means the login succeeded, otherwise it is the server's message. The cast assumes every
     * failure is an ApiException, so any other error fails with a cast exception.
     */
    private fun loginError(mobile: String, password: String) =
        runCatching { runBlocking { ApiRepository.login(password, mobile).first() } }.exceptionOrNull()?.let { (it as ApiException).msg }

    private fun smsCode(mobile: String, key: String): String {
        // The server stores a code only once the app's request reaches it, hence the poll. The key
        // keeps codes for different purposes apart.
        waitFor { server.smsCode(mobile, key) != null }
        return server.smsCode(mobile, key)
    }

    @Test
    fun mineTabShowsTheServersUserAndCounts() {
        val mobile = newMobile()
        val user = login(mobile)
        // One follow and two collects, so the tab should show 1 follow, 2 collects and 0
        // purchases.
        runBlocking {
            ApiRepository.changeFollowStatus(1).first()
            ApiRepository.changeCollectStatus(2).first()
            ApiRepository.changeCollectStatus(3).first()
        }
        server.addBalance(mobile, "12.5")
        val mine = mineTab().second
        // The counts load after the tab appears. Waiting for the collect count assumes the other
        // fields are filled by then.
        waitFor { mine.text(R.id.tvCollectNum) == "2" }
        assertEquals(user.nickname, mine.text(R.id.tvName))
        assertEquals("ID: ${user.sn}", mine.text(R.id.tvId))
        // Compares against the server's own formatting of user_money, and the next line checks
        // that the added 12.5 is part of it.
        assertEquals("￥${serverUser().user_money}", mine.text(R.id.tvBalance))
        assertTrue(mine.text(R.id.tvBalance).contains("12.5"))
        assertEquals("1", mine.text(R.id.tvFollowNum))
        assertEquals("0", mine.text(R.id.tvBuyNum))
    }

    @Test
    fun fingerTapOnEachCountOpensItsList() {
        login()
        val (main, mine) = mineTab()
        // the feed's loading box takes touches until its answer is in
        waitFor { (main.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).none { decor.getChildAt(it) is LoadingPopupView } } }
        while (shadowOf(main).nextStartedActivity != null) Unit // the service's permission request
        // Each count area goes through a touch on the decor view instead of performClick, and the
        // class of every screen it starts is collected in order.
        val opened = listOf(R.id.followView, R.id.buyView, R.id.collectView).map { id ->
            main.started { main.window.decorView.touchAt(mine.findViewById(id)) }.component!!.className
        }
        assertEquals(listOf(MyFollowActivity::class, MyBuyActivity::class, MyCollectActivity::class).map { it.java.name }, opened)
    }

    @Test
    fun webPagesOpenWithTheUsersSuffix() {
        val user = login()
        val (main, mine) = mineTab()
        // The pages are collected in a fixed order: two from the tab, three from the wallet and
        // five from distribution. That matches the ten titles below.
        val pages = mutableListOf(main.started { mine.tap(R.id.llHelp) }, main.started { mine.tap(R.id.llMessage) })
        // Robolectric records a started activity but does not create it, so the wallet screen is
        // built from the recorded Intent.
        val wallet = open<MyWalletActivity>(main.started { mine.tap(R.id.ivWallet) })
        listOf(R.id.llAccountInfo, R.id.llMyBalance, R.id.llRechargeList).forEach { pages += wallet.started { wallet.tap(it) } }
        val share = open<DistributionActivity>(main.started { mine.tap(R.id.llShare) })
        listOf(R.id.llShareHome, R.id.llShareFans, R.id.llShareOrder, R.id.llCommissionDetails, R.id.llMonthlyBilling)
            .forEach { pages += share.started { share.tap(it) } }

        assertEquals(listOf("帮助中心", "消息中心", "账号明细", "钱包余额", "充值记录", "分销页面", "我的粉丝", "分销订单", "佣金明细", "月度账单"),
            pages.map { it.getStringExtra("title") })
        assertTrue(pages.all { it.component!!.className == H5Activity::class.java.name })
        // The help page is checked only for its path, because the loop below skips it.
        assertTrue(pages[0].getStringExtra("url")!!.startsWith(server.baseUrl() + "mobile/"))
        // every page but help carries the token, and the server shows that it is this user's page
        pages.drop(1).forEach {
            val url = it.getStringExtra("url")!!
            assertTrue(url, url.startsWith(server.baseUrl() + "mobile/") && url.endsWith("?token=${user.token}"))
            // Fetches the page over HTTP, so the token in the URL must be one the server accepts
            // for this user.
            assertTrue(url, URL(url).readText().contains("当前账号：${user.nickname}"))
        }
    }

    @Test
    fun genderChangedInTheDialog() {
        login()
        val info = open<UserInfoActivity>()
        // A fresh account starts with no gender.
        assertEquals("", info.text(R.id.tvGender))
        info.tap(R.id.llGender)
        info.tap(R.id.llMale)
        info.tap(R.id.tvConfirm)
        waitFor { info.text(R.id.tvGender) == "男" }
        // The choice must reach both the local cache and the server.
        assertEquals("男", UserManager.getUser()!!.sex)
        assertEquals("男", serverUser().sex)

        // the dialog opens on the current gender; the other choice replaces it
        info.tap(R.id.llGender)
        // The mark for the current choice is selected when the dialog reopens.
        assertTrue(info.findViewById<View>(R.id.ivChooseMale).isSelected)
        info.tap(R.id.llFemale)
        info.tap(R.id.tvConfirm)
        waitFor { info.text(R.id.tvGender) == "女" }
        assertEquals("女", serverUser().sex)
    }

    @Test
    fun avatarPickedUploadedAndShown() {
        login()
        val info = open<UserInfoActivity>()
        // PictureSelector ignores a second tap within 600 ms of its clock, which starts near 0 in a test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Tapping the avatar starts the picker screen, which is built from the selector config
        // read below.
        val picker = info.started { info.tap(R.id.rivHead) }
        assertEquals(PictureSelectorSupporterActivity::class.java.name, picker.component!!.className)
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(1, config.maxSelectNum)

        // what PictureSelector does with the picture the user chose: compress it, then hand it over
        val picture = File(app.cacheDir, "avatar.png").apply { writeBytes(URL(server.baseUrl() + "img/logo/2.png").readBytes()) }
        var compressed: String? = null
        // Runs the screen's own compress engine; the callback records the path it hands back.
        config.compressFileEngine.onStartCompress(info, arrayListOf(Uri.fromFile(picture))) { source, _ -> compressed = source }
        waitFor { compressed != null }
        // a compression that fails while the picker passed no callback reports nothing
        UserInfoActivity.AvatarCompressCallback(null).onError(picture.path, IOException("not an image"))
        // Delivers the picked media just as the picker would, which starts the upload.
        config.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = picture.path; realPath = picture.path }))

        waitFor { UserManager.getUser()!!.avatar!!.isNotEmpty() }
        val url = UserManager.getUser()!!.avatar!!
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/avatar/"))
        assertEquals(url, serverUser().avatar)
        // The stored file must have exactly the bytes of the picked picture.
        assertTrue(URL(url).readBytes().contentEquals(picture.readBytes()))
        val head = info.findViewById<ImageView>(R.id.rivHead)
        // Glide keeps its Request in this view tag. Once it completes, its string form is expected
        // to name the loaded URL.
        waitFor { (head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true }
        assertTrue(head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains(url))
    }

    @Test
    fun nicknameAndProfileSavedAndRefusedEmpty() {
        login()
        // The controller is kept so the info screen can be resumed at the end and reload the saved
        // values.
        val control = control<UserInfoActivity>()
        val info = control.get()
        val nickname = open<EditNicknameActivity>(info.started { info.tap(R.id.llNickname) })
        nickname.tap(R.id.ivClear)
        // Saving an empty nickname shows a toast and leaves the screen open; a successful save
        // finishes it.
        assertEquals(nickname.getString(R.string.input_nickname), toastAfter { nickname.tap(R.id.tvSave) })
        assertFalse(nickname.isFinishing)
        nickname.type(R.id.etNickname, "星空旅人")
        nickname.tap(R.id.tvSave)
        waitFor { nickname.isFinishing }

        val profile = open<EditProfileActivity>(info.started { info.tap(R.id.llProfile) })
        // The profile starts empty, so saving at once is refused without clearing anything first.
        assertEquals(profile.getString(R.string.input_profile), toastAfter { profile.tap(R.id.tvSave) })
        profile.type(R.id.etProfile, "喜欢山水画")
        profile.tap(R.id.tvSave)
        waitFor { profile.isFinishing }

        // Pause then resume is what makes the info screen show the edits made on the other
        // screens.
        control.pause().resume()
        assertEquals("星空旅人", info.text(R.id.tvNickname))
        assertEquals("喜欢山水画", info.text(R.id.tvProfile))
        assertEquals("星空旅人" to "喜欢山水画", serverUser().let { it.nickname to it.info })
    }

    @Test
    fun languageChangedOnTheServerAndInTheApp() {
        login()
        // Sets a known starting language whatever earlier tests or the device locale left behind.
        LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE)
        val settings = open<SettingsActivity>()
        assertEquals(settings.getString(R.string.simplified_chinese), settings.text(R.id.tvLanguage))
        settings.tap(R.id.llLanguage)
        settings.tap(R.id.llEnglish)
        settings.tap(R.id.tvConfirm)
        // The change is saved on the server first, so the test waits for the cached user to show
        // it.
        waitFor { UserManager.getUser()!!.lang == "es" }
        assertEquals("es", serverUser().lang)
        assertEquals(Locale.ENGLISH, LanguageUtils.getAppliedLanguage())
        // After a language change the main screen is started again.
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutAfterConfirm() {
        val mobile = newMobile()
        val token = login(mobile).token!!
        val settings = open<SettingsActivity>()
        assertEquals(mobile, settings.text(R.id.tvPhone))
        settings.tap(R.id.tvLogout)
        // The confirm popup attaches after the tap, so the test polls for it.
        waitFor { settings.window.decorView.confirmPopup() != null }
        val confirm = settings.window.decorView.confirmPopup()!!
        assertEquals("是否退出登录?", confirm.tv_title.text.toString())
        // Clicks the popup's own confirm view rather than searching for it by id.
        confirm.tv_confirm.performClick()
        waitFor { UserManager.getToken().isEmpty() }
        assertEquals(null, UserManager.getUser())
        // the login screen is started last, over the main screen (the record gives the latest first)
        assertEquals(PasswordLoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // the server no longer knows the token
        UserManager.saveToken(token)
        // The server answers the old token with code -1.
        assertEquals(-1, (runCatching { runBlocking { ApiRepository.getUserInfo().first() } }.exceptionOrNull() as ApiException).code)
    }

    @Test
    fun mobileChangedThenLogsInWithTheNewOne() {
        val old = newMobile()
        login(old, "pass66")
        val control = control<SettingsActivity>()
        val settings = control.get()
        val screen = open<ChangeMobileActivity>(settings.started { settings.tap(R.id.llChangeMobile) })
        assertEquals(old, screen.text(R.id.tvPhone))
        // Login stays disabled until a code has been entered.
        assertFalse(screen.findViewById<View>(R.id.tvLogin).isEnabled)
        // the code goes to the new number the user types
        assertEquals("请输入手机号", toastAfter { screen.tap(R.id.tvGetCode) })
        val new = newMobile()
        screen.type(R.id.etPhone, new)
        assertEquals("发送成功", toastAfter { screen.tap(R.id.tvGetCode) })
        screen.type(R.id.etCode, smsCode(new, "BGSJHM"))
        // No code under this key went to the old number.
        assertEquals(null, server.smsCode(old, "BGSJHM"))
        assertTrue(screen.findViewById<View>(R.id.tvLogin).isEnabled)
        screen.tap(R.id.tvLogin)
        waitFor { screen.isFinishing }
        assertEquals(new, UserManager.getUser()!!.mobile)
        // Resuming the settings screen makes it show the new number.
        control.pause().resume()
        assertEquals(new, settings.text(R.id.tvPhone))
        assertEquals(null, loginError(new, "pass66"))
        assertEquals("账号不存在", loginError(old, "pass66"))
    }

    @Test
    fun passwordChangedWithTheSmsCode() {
        val mobile = newMobile()
        login(mobile, "pass77")
        val screen = open<UpdatePasswordActivity>()
        assertEquals(mobile, screen.text(R.id.etPhone))
        // Only waits for the send to finish; the code is read from the server next.
        toastAfter { screen.tap(R.id.tvGetCode) }
        screen.type(R.id.etCode, smsCode(mobile, "ZHMM"))
        screen.type(R.id.etPassword, "pass88")
        // A confirmation that differs from the new password is refused with a toast before any
        // request.
        screen.type(R.id.etConfirmPassword, "pass89")
        assertEquals(screen.getString(R.string.input_password_again), toastAfter { screen.tap(R.id.tvConfirm) })

        // the confirm field's own toggle shows it
        screen.tap(R.id.cbConfirmPassword)
        assertTrue(screen.findViewById<EditText>(R.id.etConfirmPassword).transformationMethod is HideReturnsTransformationMethod)
        screen.type(R.id.etConfirmPassword, "pass88")
        screen.tap(R.id.tvConfirm)
        // The login screen is started only after the server accepts the change.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(PasswordLoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(null, loginError(mobile, "pass88"))
        assertEquals("密码错误", loginError(mobile, "pass77"))
    }

    @Test
    fun accountCancelledThenCannotLogIn() {
        val mobile = newMobile()
        login(mobile, "pass99")
        val screen = open<UserCancelAccountActivity>()
        // Cancel stays disabled until the agreement box is checked.
        assertFalse(screen.findViewById<View>(R.id.tvCancel).isEnabled)
        screen.tap(R.id.ivCheck)
        assertTrue(screen.findViewById<View>(R.id.tvCancel).isEnabled)
        // closing the last confirmation keeps the account
        screen.tap(R.id.tvCancel)
        // Closing the dialog must leave the account on the server.
        screen.tap(R.id.btClose)
        assertTrue(server.userExists(mobile))
        screen.tap(R.id.tvCancel)
        screen.tap(R.id.btAgree)
        waitFor { screen.isFinishing }
        // After cancelling, the local token is cleared and the server has no such account.
        assertEquals("", UserManager.getToken())
        assertFalse(server.userExists(mobile))
        assertEquals("账号不存在", loginError(mobile, "pass99"))
    }
}
