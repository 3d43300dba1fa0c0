/*
 * Tests the home feeds and what a wallpaper card leads to, against the test server. This covers
 * paging and refresh, collecting, following a shop, buying a subscription and adding to
 * auto-change, WeChat and poster sharing, preview, the shop page and the detail pager. main grants
 * the service permissions so MainActivity opens at once. feed selects a home tab and returns its
 * RecyclerView once data is in. The RecyclerView helpers read beans and row texts and click by
 * adapter position. Expected values come from ApiRepository for the same request, not from fixed
 * data.
 */
package com.evvelin.wallpaperapp.ui.page.home

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiRepository
import app.share.ShareSdk
import com.beautydesktop.pro.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evvelin.wallpaperapp.AppTest
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.newMobile
import com.evvelin.wallpaperapp.server
import com.evvelin.wallpaperapp.touchAt
import com.evvelin.wallpaperapp.ui.dialog.BuyDialog
import com.evvelin.wallpaperapp.ui.dialog.ShareDialog
import com.evvelin.wallpaperapp.ui.dialog.SharePosterDialog
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.page.detail.WallpaperDetailActivity
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import com.evvelin.wallpaperapp.ui.page.pay.PayActivity
import com.evvelin.wallpaperapp.ui.page.pay.success.PaySuccessActivity
import com.evvelin.wallpaperapp.ui.page.preview.WallpaperPreviewActivity
import com.evvelin.wallpaperapp.ui.page.user.OtherUserInfoActivity
import com.evvelin.wallpaperapp.waitFor
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.WXAPIFactory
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
import java.io.ByteArrayOutputStream
import com.evvelin.wallpaperapp.latestToast

/** The home feeds, the wallpaper pager's actions, the detail pager, preview and sharing. */
class HomeAndDetailTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The endpoint of the recommend and latest tabs. The follow tab uses getFollowGoodsList.
     */
    private val goods = "api/goods/getGoodsList"

    /** The app's main screen; the service's permissions are granted, so no permission screen comes first. */
    private fun main(): MainActivity {
        shadowOf(app).grantPermissions("android.permission.FOREGROUND_SERVICE", "android.permission.POST_NOTIFICATIONS")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Opens the detail pager with a list and a starting index, passed as the same extras the app's
     * screens use.
     */
    private fun detail(list: List<WallpaperBean>, index: Int): WallpaperDetailActivity = Robolectric.buildActivity(
        WallpaperDetailActivity::class.java, Intent(app, WallpaperDetailActivity::class.java)
            .putParcelableArrayListExtra("wallpaperBean", ArrayList(list)).putExtra("currentIndex", index)
    ).setup().get()

    private fun feedFromServer(url: String, page: Int, type: Int) =
        runBlocking { ApiRepository.getWallpapers(url, page, type).first().data!!.lists }

    /** Shows the home tab [type] (0 follow, 1 recommend, 2 latest) and returns its pager once its first page is in. */
    private fun MainActivity.feed(type: Int): RecyclerView {
        val home = supportFragmentManager.fragments.first { it is HomeFragment }
        home.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(type, false)
        var pager: RecyclerView? = null
        waitFor {
            // The search is repeated on each poll, because the tab's fragment is created and
            // resumed only after setCurrentItem. The type argument picks the right tab among those
            // the ViewPager2 keeps.
            pager = home.childFragmentManager.fragments.firstOrNull { it is HomeItemFragment && it.isResumed && it.requireArguments().getInt("type") == type }
                ?.view?.findViewById(R.id.recyclerView)
            pager?.beans()?.isNotEmpty() == true
        }
        return pager!!
    }

    private fun RecyclerView.beans() = (adapter as BaseQuickAdapter<*, *>).items.map { it as WallpaperBean }
    private fun RecyclerView.ids() = beans().map { it.id }
    /**
     * findViewByPosition returns null for rows not laid out. For that reason click waits for the
     * row, and text may return null.
     */
    private fun RecyclerView.item(pos: Int): View? = layoutManager!!.findViewByPosition(pos)
    private fun RecyclerView.text(pos: Int, id: Int) = item(pos)?.findViewById<TextView>(id)?.text?.toString()
    private fun RecyclerView.click(pos: Int, id: Int) {
        waitFor { item(pos) != null }
        item(pos)!!.findViewById<View>(id).performClick()
    }

    /**
     * Depth-first search for the first shown view of the type, so a popup that is not shown counts
     * as absent.
     */
    private fun <V : View> View.find(type: Class<V>): V? = when {
        type.isInstance(this) && isShown -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /** The popup of type [V] shown over the activity. */
    private inline fun <reified V : View> Activity.popup(): V? = window.decorView.find(V::class.java)

    /**
     * Waits for this exact text, so a different toast shown first does not end the wait.
     */
    private fun expectToast(text: String, action: () -> Unit) {
        ShadowToast.reset()
        action()
        waitFor { latestToast() == text }
    }

    /**
     * Gives the label tvCollect is expected to show: the collect string at 0, otherwise the
     * number, so 3 gives "3".
     */
    private fun Activity.count(n: Int) = if (n == 0) getString(R.string.collect) else "$n"

    @Test
    fun eachFeedShowsItsPagesAndRefreshes() {
        login()
        // Follows shops 1 and 4, so the follow feed has content.
        runBlocking { listOf(1, 4).forEach { ApiRepository.changeFollowStatus(it).first() } }
        val main = main()
        // For each tab, the first page must equal the server's page 1. Loading more appends page
        // 2, and a refresh goes back to page 1 alone.
        for ((type, url) in listOf(1 to goods, 2 to goods, 0 to "api/goods/getFollowGoodsList")) {
            val first = feedFromServer(url, 1, type)
            val second = feedFromServer(url, 2, type)
            val pager = main.feed(type)
            assertEquals(first.map { it.id }, pager.ids())
            // The card's text is bound after the items arrive, hence the wait.
            waitFor { pager.text(0, R.id.tvContent) == first[0].name }
            val refresh = pager.parent as SmartRefreshLayout
            // State None after each load means the load or refresh has finished, not just started.
            assertTrue(refresh.autoLoadMore())
            waitFor { pager.ids() == (first + second).map { it.id } && refresh.state == RefreshState.None }
            assertTrue(refresh.autoRefresh())
            waitFor { pager.ids() == first.map { it.id } && refresh.state == RefreshState.None }
        }
        // the follow feed holds the followed shops' wallpapers only
        assertTrue(main.feed(0).beans().all { it.shop_id == 1 || it.shop_id == 4 })
    }

    @Test
    fun collectingChangesTheCountHereAndOnTheOtherScreens() {
        login()
        val main = main()
        val home = main.feed(1)
        val bean = home.beans()[0]
        // Count before collecting. The home card and a detail pager opened separately must both
        // change without being reopened.
        val before = bean.collect_num!!
        val detail = detail(feedFromServer(goods, 1, 1), 0)
        val pager = detail.findViewById<RecyclerView>(R.id.recyclerView)

        home.click(0, R.id.ivCollect)
        // With 4 before, collecting on home makes both show "5". Uncollecting in the pager brings
        // both back to 4, and the server back to its count.
        waitFor { home.text(0, R.id.tvCollect) == main.count(before + 1) && pager.text(0, R.id.tvCollect) == main.count(before + 1) }
        assertTrue(home.item(0)!!.findViewById<View>(R.id.ivCollect).isSelected)
        assertEquals(1, feedFromServer(goods, 1, 1).first { it.id == bean.id }.is_collect)

        pager.click(0, R.id.ivCollect)
        waitFor { home.text(0, R.id.tvCollect) == main.count(before) && pager.text(0, R.id.tvCollect) == main.count(before) }
        assertFalse(pager.item(0)!!.findViewById<View>(R.id.ivCollect).isSelected)
        assertEquals(before, feedFromServer(goods, 1, 1).first { it.id == bean.id }.collect_num)
    }

    @Test
    fun collectingAWallpaperWithoutACountCountsFromNone() {
        login()
        val main = main()
        val home = main.feed(1)
        // the server's data may leave the count out
        home.beans()[0].collect_num = null
        // The home bean and the pager's beans both lose their count, so one collect must show "1"
        // in both.
        val pager = detail(feedFromServer(goods, 1, 1).onEach { it.collect_num = null }, 0).findViewById<RecyclerView>(R.id.recyclerView)
        home.click(0, R.id.ivCollect)
        waitFor { home.text(0, R.id.tvCollect) == "1" && pager.text(0, R.id.tvCollect) == "1" }
    }

    @Test
    fun followingAShopMarksEachOfItsWallpapers() {
        login()
        val home = main().feed(2)
        val shop = home.beans()[0].shop_id!!
        val follow = home.item(0)!!.findViewById<View>(R.id.ivFollow)
        // Follow is visible while unfollowed. After the tap every card of that shop is marked
        // followed, and no other shop's card is.
        assertEquals(View.VISIBLE, follow.visibility)
        home.click(0, R.id.ivFollow)
        waitFor { home.item(0)!!.findViewById<View>(R.id.ivFollow).visibility == View.INVISIBLE }
        assertTrue(home.beans().filter { it.shop_id == shop }.all { it.shop_follow_status == 1 })
        assertTrue(home.beans().filter { it.shop_id != shop }.all { it.shop_follow_status == 0 })
        assertEquals(1, runBlocking { ApiRepository.getShopInfo(shop).first().data!!.shop_follow_status })
    }

    @Test
    fun autoChangeTakesAWallpaperOnlyOnceAndOnlyAfterThePurchase() {
        val mobile = newMobile()
        login(mobile)
        val main = main()
        val home = main.feed(1)
        val bean = home.beans()[0]
        // Before any purchase, adding to auto-change is refused with add_error_by_no_buy.
        expectToast(main.getString(R.string.add_error_by_no_buy)) { home.click(0, R.id.ivAutoChange) }

        // buy the shop's subscription from the balance
        server.addBalance(mobile, "100")
        home.click(0, R.id.ivHomeBuy)
        val buy = main.popup<BuyDialog>()!!
        // BuyDialog lists three options, and the first is chosen.
        waitFor { buy.binding.recyclerView.childCount == 3 }
        buy.binding.recyclerView.getChildAt(0).performClick()
        buy.binding.tvBuy.performClick()
        // tvBuy starts PayActivity for a result. The test builds it from that intent and later
        // hands its result back to main through receiveResult.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val pay = Robolectric.buildActivity(PayActivity::class.java, request).setup().get()
        val ways = pay.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { ways.childCount == 3 }
        // The third way is chosen, and the balance added above pays for it.
        ways.getChildAt(2).performClick()
        pay.findViewById<View>(R.id.tvPay).performClick()
        waitFor { pay.isFinishing }
        shadowOf(main).receiveResult(request, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        // Once main has the result, every card of the shop shows purchased and PaySuccessActivity
        // opens. A second buy tap gives already_buy.
        waitFor { home.text(0, R.id.tvHomeBuy) == main.getString(R.string.purchased) }
        assertTrue(home.beans().filter { it.shop_id == bean.shop_id }.all { it.shop_buy_status == 1 })
        assertEquals(PaySuccessActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        expectToast(main.getString(R.string.already_buy)) { home.click(0, R.id.ivHomeBuy) }

        // a detail screen open meanwhile learns of the addition through the bus
        val pager = detail(feedFromServer(goods, 1, 1), 0).findViewById<RecyclerView>(R.id.recyclerView)
        // The first add succeeds and reaches the server. Adding again, from home or from the pager
        // opened before, gives not_add_again.
        expectToast(main.getString(R.string.add_success)) { home.click(0, R.id.ivAutoChange) }
        assertTrue(runBlocking { ApiRepository.getSubscribeImages().first().data!!.lists.any { it.id == bean.id } })
        expectToast(main.getString(R.string.not_add_again)) { home.click(0, R.id.ivAutoChange) }
        expectToast(main.getString(R.string.not_add_again)) { pager.click(0, R.id.ivAutoChange) }
    }

    @Test
    fun sharingToWeChatShowsWeChatsAnswer() {
        login()
        val main = main()
        val home = main.feed(1)
        home.click(0, R.id.ivShare)
        // While WeChat counts as not installed, sharing fails at once with wx_share_error.
        expectToast(main.getString(R.string.wx_share_error)) { main.popup<ShareDialog>()!!.binding.llShareWechat.performClick() }

        WXAPIFactory.setWeChatInstalledForTest(true)
        try {
            home.click(0, R.id.ivShare)
            ShadowToast.reset()
            main.popup<ShareDialog>()!!.binding.llShareCircle.performClick()
            val ok = SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK }
            // WeChat answers once the link's thumbnail has loaded and the request went out
            waitFor { ShareSdk.onResp(ok); latestToast() == main.getString(R.string.wx_share_success) }
        } finally {
            WXAPIFactory.setWeChatInstalledForTest(false)
        }
    }

    @Test
    fun thePosterShowsTheWallpaperAndItsQrCodeAndIsSavedToTheGallery() {
        login()
        val main = main()
        val home = main.feed(1)
        val bean = home.beans()[0]
        home.click(0, R.id.ivShare)
        main.popup<ShareDialog>()!!.binding.llSharePoster.performClick()
        val poster = main.popup<SharePosterDialog>()!!
        // The poster's name line is the bean's share_haibao text.
        assertEquals(bean.share_haibao, poster.findViewById<TextView>(R.id.tvName).text.toString())
        // The QR code, the wallpaper and the avatar load later, so saving waits for all three
        // drawables and for layout.
        waitFor { listOf(R.id.ivQrcode, R.id.rivWallpaper, R.id.rivHead).all { poster.findViewById<ImageView>(it).drawable != null } }
        waitFor { poster.isLaidOut }
        // what the gallery receives (the resolver numbers the test's first insert 1)
        val jpeg = ByteArrayOutputStream()
        shadowOf(main.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), jpeg)
        poster.findViewById<View>(R.id.llShareDownload).performClick()
        // There is exactly one gallery insert, named WallpaperApp_Poster_ with digits and .jpg.
        // Its bytes start with 0xFF 0xD8, the JPEG start marker. A later update sets IS_PENDING to
        // 0, and then the poster closes.
        val saved = shadowOf(main.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches(Regex("WallpaperApp_Poster_\\d+\\.jpg")))
        assertEquals(listOf(0xFF, 0xD8), jpeg.toByteArray().take(2).map { it.toInt() and 0xFF })
        assertEquals(0, shadowOf(main.contentResolver).updateStatements.single().contentValues.getAsInteger(MediaStore.Images.Media.IS_PENDING))
        assertFalse(poster.isShown)
    }

    @Test
    fun previewAndTheShopPageOpenFromTheWallpaper() {
        val main = main()
        val home = main.feed(1)
        val bean = home.beans()[0]
        // The preview receives the bean's image URL and shows it. ivLeft closes it.
        home.click(0, R.id.ivPreview)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(bean.image, opened.getStringExtra("url"))
        val preview = Robolectric.buildActivity(WallpaperPreviewActivity::class.java, opened).setup().get()
        waitFor { preview.findViewById<ImageView>(R.id.ivPreview).drawable != null }
        preview.findViewById<View>(R.id.ivLeft).performClick()
        assertTrue(preview.isFinishing)

        // The avatar opens the shop's page, whose name matches bean.shop once loaded.
        home.click(0, R.id.ivHead)
        val shop = Robolectric.buildActivity(OtherUserInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { shop.findViewById<TextView>(R.id.tvName).text.toString() == bean.shop!!.name }
    }

    @Test
    fun theDetailPagerOpensTheHandedListAtTheChosenWallpaper() {
        val list = feedFromServer(goods, 1, 2)
        // Index 3 into page 1 of tab 2. The pager holds the whole list and scrolls so the fourth
        // item comes first.
        val detail = detail(list, 3)
        val pager = detail.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(list.map { it.id }, pager.ids())
        waitFor { (pager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 3 }
        assertEquals(list[3].name, pager.text(3, R.id.tvContent))
        detail.findViewById<View>(R.id.ivLeft).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun withoutALoginTheActionsOpenTheLogin() {
        val main = main()
        val home = main.feed(1)
        // Without a login, each card action shows not_login and opens PasswordLoginActivity, and
        // the share dialog never opens.
        for (id in listOf(R.id.ivCollect, R.id.ivFollow, R.id.ivHomeBuy, R.id.ivAutoChange, R.id.ivShare)) {
            expectToast(main.getString(R.string.not_login)) { home.click(0, id) }
            assertEquals(PasswordLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        assertEquals(null, main.popup<ShareDialog>())
        // the follow feed needs a login: the server's answer opens the login screen
        val home0 = main.supportFragmentManager.fragments.first { it is HomeFragment }
        home0.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)
        var login: Intent? = null
        // Polling takes intents off the queue. The one kept is the login screen started by the
        // follow feed's answer.
        waitFor { shadowOf(app).nextStartedActivity?.also { login = it } != null }
        assertEquals(PasswordLoginActivity::class.java.name, login!!.component!!.className)
        assertTrue(login!!.getBooleanExtra("isTokenInvalid", false))
    }

    @Test
    fun theLoadingBoxGoesWhenTheFeedAnswersUnderTheLoginScreen() {
        // The permissions are granted as in main, but the controller is kept so the test can
        // pause, stop and restart MainActivity itself.
        shadowOf(app).grantPermissions("android.permission.FOREGROUND_SERVICE", "android.permission.POST_NOTIFICATIONS")
        val control = Robolectric.buildActivity(MainActivity::class.java)
        lateinit var main: MainActivity
        // Inside server.holdAnswers the loading box is visible. The Mine tab is tapped, which
        // opens the login screen, and main is paused and stopped as a screen beneath it would be.
        server.holdAnswers {
            main = control.setup().get()
            waitFor { main.popup<LoadingPopupView>() != null } // the first load starts 300 ms after the feed shows
            main.findViewById<View>(R.id.llMine).performClick()
            control.pause().stop()
        }
        assertEquals(PasswordLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val feed = main.supportFragmentManager.fragments.first { it is HomeFragment }.childFragmentManager.fragments
            .filterIsInstance<HomeItemFragment>().single()
        // The feed's answer reaches the view model while main is stopped. A non-null list shows it
        // arrived.
        waitFor { ViewModelProvider(feed)[HomeItemViewModel::class.java].state.value.list != null }
        login()
        // After login and the return to the front, no loading box remains. touchAt sends a touch
        // at llMine, and tvMine becomes selected.
        control.restart().resume()
        assertEquals(null, main.popup<LoadingPopupView>())
        main.window.decorView.touchAt(main.findViewById(R.id.llMine))
        assertTrue(main.findViewById<View>(R.id.tvMine).isSelected)
    }
}
