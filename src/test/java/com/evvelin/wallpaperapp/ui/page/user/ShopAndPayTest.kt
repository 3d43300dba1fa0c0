/*
 * Tests the shop page (OtherUserInfoActivity), BuyDialog, PayActivity and PaySuccessActivity
 * against the server. shop opens the page by shopId and waits for the shop's name. The page's buy
 * helper taps buy, picks a price in BuyDialog, and builds PayActivity from the
 * startActivityForResult intent. payWith taps a payment way and then pay. Activities built
 * separately by Robolectric do not pass results to each other, so the pay result is delivered to
 * the shop page by hand with receiveResult. popup walks the window's views to find an XPopup view
 * of a given type.
 */
package com.evvelin.wallpaperapp.ui.page.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.alipay.sdk.app.PayTask
import com.beautydesktop.pro.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evvelin.wallpaperapp.AppTest
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.latestToast
import com.evvelin.wallpaperapp.offline
import com.evvelin.wallpaperapp.newMobile
import com.evvelin.wallpaperapp.server
import com.evvelin.wallpaperapp.ui.dialog.BuyDialog
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.page.detail.WallpaperDetailActivity
import com.evvelin.wallpaperapp.ui.page.pay.PayActivity
import com.evvelin.wallpaperapp.ui.page.pay.success.PaySuccessActivity
import com.evvelin.wallpaperapp.ui.services.ChangeWallpaperService
import com.evvelin.wallpaperapp.waitFor
import com.lxj.xpopup.impl.ConfirmPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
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

/** The shop page, buying a subscription and paying for it. */
class ShopAndPayTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the shop page as the other screens do and waits for the shop to show. */
    private fun shop(id: Int): OtherUserInfoActivity = Robolectric.buildActivity(
        OtherUserInfoActivity::class.java, Intent(app, OtherUserInfoActivity::class.java).putExtra("shopId", id)
    ).setup().get().also { shop -> waitFor { shop.text(R.id.tvName).isNotEmpty() } }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.grid() = findViewById<RecyclerView>(R.id.recyclerView)
    private fun RecyclerView.ids() = (adapter as BaseQuickAdapter<*, *>).items.map { (it as WallpaperBean).id }
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * Depth-first search that returns the first view of the type, the root included.
     */
    private fun <V : View> View.find(type: Class<V>): V? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /** The popup of type [V] now shown over the activity. */
    private inline fun <reified V : View> Activity.popup(): V? = window.decorView.find(V::class.java)?.takeIf { it.isShown }

    /** Lets clickWithTrigger's 500 ms lock of the last tap run out. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun expectToast(text: String, action: () -> Unit) {
        // Clears earlier toasts, so an older toast with the same text cannot satisfy the wait.
        ShadowToast.reset()
        action()
        waitFor { latestToast() == text }
    }

    private fun shopInfo(id: Int) = runBlocking { ApiRepository.getShopInfo(id).first().data!! }

    /** Taps buy on the shop page, picks the price option at [index] in BuyDialog and opens the PayActivity this starts. */
    private fun OtherUserInfoActivity.buy(index: Int): PayActivity {
        findViewById<View>(R.id.tvBuy).performClick()
        val dialog = popup<BuyDialog>()!!
        val prices = dialog.binding.recyclerView
        // BuyDialog must show three price options before one is tapped.
        waitFor { prices.childCount == 3 }
        prices.getChildAt(index).performClick()
        dialog.binding.tvBuy.performClick()
        // The pay screen is started for a result, which is why it comes from
        // nextStartedActivityForResult.
        val request = shadowOf(this).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(PayActivity::class.java, request).setup().get()
            .also { pay -> waitFor { pay.grid().childCount == 3 } }
    }

    private fun PayActivity.payWith(way: Int) {
        // way indexes the payment grid in its shown order; 2 is the balance way.
        grid().getChildAt(way).performClick()
        findViewById<View>(R.id.tvPay).performClick()
    }

    @Test
    fun shopPageShowsTheShopAndItsWallpapersPageByPage() {
        // Five more goods for shop 2 make its list run past one page of ten.
        val added = (1..5).map { server.addGoods(2, "第二页$it") }
        try {
            // Pages 1 and 2 as the API returns them, ten per page; the grid must end up equal to
            // these.
            val expected = runBlocking { (1..2).flatMap { ApiRepository.getGoodsList(it, 10, 2).first().data!!.lists.map { w -> w.id } } }
            val info = shopInfo(2)
            val shop = shop(2)
            assertEquals(listOf("萌宠日记", "ID: 2", info.intro, "12", "12"),
                listOf(R.id.tvName, R.id.tvId, R.id.tvContent, R.id.tvBuyNum, R.id.tvFollowNum).map { shop.text(it) })
            assertEquals(listOf(shop.getString(R.string.add_follow), shop.getString(R.string.add_buy)),
                listOf(shop.text(R.id.tvFollow), shop.text(R.id.tvBuy)))
            val grid = shop.grid()
            waitFor { grid.ids() == expected.take(10) && grid.childCount == 10 }
            assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)

            val refresh = shop.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            // a load-more that fails asks for the same page the next time
            offline {
                // autoLoadMore returns true when a load starts; this one fails while offline.
                assertTrue(refresh.autoLoadMore())
                waitFor { refresh.state == RefreshState.None }
            }
            assertTrue(refresh.autoLoadMore())
            waitFor { grid.ids() == expected }
            // the second page was short: nothing more to load
            waitFor { !refresh.isLoading }
            // The short second page ended the list, so autoLoadMore no longer starts a load.
            assertFalse(refresh.autoLoadMore())

            waitFor { grid.childCount == 12 }
            grid.getChildAt(11).performClick()
            val detail = shadowOf(shop).nextStartedActivity
            assertEquals(WallpaperDetailActivity::class.java.name, detail.component!!.className)
            // Tapping child 11 opens the detail at index 11 with all twelve loaded wallpapers.
            assertEquals(11, detail.getIntExtra("currentIndex", -1))
            assertEquals(expected, detail.getParcelableArrayListExtra<WallpaperBean>("wallpaperBean")!!.map { it.id })
        } finally {
            added.forEach(server::removeGoods)
        }
    }

    @Test
    fun followAndUnfollowWhichAsksFirst() {
        login()
        val shop = shop(1)
        val follow = shop.findViewById<TextView>(R.id.tvFollow)
        follow.performClick()
        waitFor { follow.text == shop.getString(R.string.followed) }
        assertEquals(1, shopInfo(1).shop_follow_status)

        // unfollowing asks; saying no keeps the follow
        pause()
        follow.performClick()
        // Unfollowing shows a confirm popup whose title is the cancel_follow string.
        val ask = shop.popup<ConfirmPopupView>()!!
        assertEquals(shop.getString(R.string.cancel_follow), ask.tv_title.text)
        ask.tv_cancel.performClick()
        pause()
        // Answering cancel leaves both the button and the server follow as they were.
        assertEquals(shop.getString(R.string.followed), follow.text)
        assertEquals(1, shopInfo(1).shop_follow_status)

        follow.performClick()
        shop.popup<ConfirmPopupView>()!!.tv_confirm.performClick()
        waitFor { follow.text == shop.getString(R.string.add_follow) }
        assertEquals(0, shopInfo(1).shop_follow_status)
    }

    @Test
    fun buyingWithoutALoginStopsTheServiceAndOpensTheLogin() {
        val shop = shop(1)
        // Without a login, buying toasts token_is_expire instead of opening BuyDialog.
        expectToast(shop.getString(R.string.token_is_expire)) { shop.findViewById<View>(R.id.tvBuy).performClick() }
        val login = shadowOf(shop).nextStartedActivity
        assertEquals(PasswordLoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("isTokenInvalid", false))
        // The login screen is started with FLAG_ACTIVITY_NEW_TASK and marked as opened for an
        // invalid token.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The same tap also stops ChangeWallpaperService.
        assertEquals(ChangeWallpaperService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertNull(shop.popup<BuyDialog>())
    }

    @Test
    fun aBoughtShopIsNotSoldAgain() {
        val mobile = newMobile()
        login(mobile)
        server.addBalance(mobile, "100")
        // Shop 3 is bought and settled on the server before its page opens, so the page shows it
        // as purchased.
        runBlocking {
            val order = ApiRepository.submitOrder(0, 3, "1").first().data!!
            ApiRepository.unifiedPayStatus(order.type, order.order_id, "3").first()
        }
        val shop = shop(3)
        assertEquals(shop.getString(R.string.purchased), shop.text(R.id.tvBuy))
        expectToast(shop.getString(R.string.already_buy)) { shop.findViewById<View>(R.id.tvBuy).performClick() }
        assertNull(shop.popup<BuyDialog>())
    }

    @Test
    fun balancePaymentIsRefusedWithoutMoneyThenPaysAndShowsTheSuccessPage() {
        val mobile = newMobile()
        login(mobile)
        val shop = shop(1)
        val pay = shop.buy(1)
        // Price option 1 hands PayActivity price 15.00, type "2", goods_id 0 and shop_id 1.
        assertEquals(listOf("15.00", "2", 0, 1), pay.intent.run {
            listOf(getStringExtra("price"), getStringExtra("type"), getIntExtra("goods_id", -1), getIntExtra("shop_id", -1))
        })
        assertEquals("15.00", pay.text(R.id.tvPrice))
        assertEquals(listOf("微信支付", "支付宝支付", "余额支付"), pay.grid().texts(R.id.tvBalanceTitle))

        // A fresh user has no balance, so the balance way toasts 余额不足 and the screen stays open.
        expectToast("余额不足") { pay.payWith(2) }
        assertFalse(pay.isFinishing)

        server.addBalance(mobile, "20")
        // 20 covers the 15.00 price. The balance way is still chosen, so only pay is tapped again.
        pay.findViewById<View>(R.id.tvPay).performClick()
        waitFor { pay.isFinishing }
        val result = shadowOf(pay).resultIntent
        // A paid order finishes with result code 200 and passes back the shop id and price.
        assertEquals(200, shadowOf(pay).resultCode)
        assertEquals(1, result.getIntExtra("shopId", 0))
        assertEquals("15.00", result.getStringExtra("price"))

        // Hands the result to the shop page, which then shows purchased and opens
        // PaySuccessActivity.
        shadowOf(shop).receiveResult(pay.intent, 200, result)
        waitFor { shop.text(R.id.tvBuy) == shop.getString(R.string.purchased) }
        val opened = shadowOf(shop).nextStartedActivity
        assertEquals(PaySuccessActivity::class.java.name, opened.component!!.className)
        val success = Robolectric.buildActivity(PaySuccessActivity::class.java, opened).setup().get()
        assertEquals(success.getString(R.string.successfully_paid) + "15.00", success.text(R.id.tvPayPrice))
        val recommended = runBlocking { ApiRepository.getPayGoodsList().first().data!!.lists }
        assertTrue(recommended.isNotEmpty() && recommended.all { it.shop_id == 1 })
        // The success page lists the recommended goods in the API's order; every one of them
        // belongs to shop 1.
        waitFor { success.grid().ids() == recommended.map { it.id } && success.grid().childCount > 2 }
        success.grid().getChildAt(2).performClick()
        val detail = shadowOf(success).nextStartedActivity
        assertEquals(WallpaperDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2, detail.getIntExtra("currentIndex", -1))
    }

    @Test
    fun weChatAndAlipayAnswerUnpaidAndTheShopStaysUnbought() {
        login()
        val pay = shop(4).buy(0)
        try {
            // In this setup both the first and second payment ways answer with pay_error.
            expectToast(pay.getString(R.string.pay_error)) { pay.payWith(0) }
            expectToast(pay.getString(R.string.pay_error)) { pay.payWith(1) }
            // Result 6001 from PayTask turns the second way's answer into cancel_pay. finally puts
            // back the default result.
            PayTask.setResultForTest("6001")
            expectToast(pay.getString(R.string.cancel_pay)) { pay.payWith(1) }
        } finally {
            PayTask.setResultForTest("4000", "Alipay is not available")
        }
        assertFalse(pay.isFinishing)
        // None of the attempts bought shop 4 on the server.
        assertEquals(0, shopInfo(4).shop_buy_status)
    }

    @Test
    fun payingWithNoWayChosenAsksForOne() {
        login()
        val pay = shop(2).buy(0)
        // Tapping pay with no way chosen only toasts choose_payment.
        expectToast(pay.getString(R.string.choose_payment)) { pay.findViewById<View>(R.id.tvPay).performClick() }
        assertFalse(pay.isFinishing)
    }
}
