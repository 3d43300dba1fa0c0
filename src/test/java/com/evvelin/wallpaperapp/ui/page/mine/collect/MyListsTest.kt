/*
 * Drives the mine tab's three lists (collected wallpapers, followed shops, bought shops) through
 * Robolectric against the test server. Each test logs in and seeds server state through
 * ApiRepository with the collect, follow and buy helpers. It then starts the screen and polls with
 * waitFor until the adapter items or the laid-out rows match. Screens load ten items per page, so
 * seeding twelve items means a second page is needed, which SmartRefreshLayout.autoLoadMore asks
 * for. The list helpers read the RecyclerView with id recyclerView and its BaseQuickAdapter, so
 * they only work on an activity that start has set up.
 */
package com.evvelin.wallpaperapp.ui.page.mine.collect

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import app.event.CollectEvent
import app.event.FollowEvent
import com.beautydesktop.pro.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evvelin.wallpaperapp.AppTest
import com.evvelin.wallpaperapp.findText
import com.evvelin.wallpaperapp.model.bean.MyFollowBean
import com.evvelin.wallpaperapp.model.bean.SubscribeBean
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.latestToast
import com.evvelin.wallpaperapp.offline
import com.evvelin.wallpaperapp.server
import com.evvelin.wallpaperapp.ui.page.detail.WallpaperDetailActivity
import com.evvelin.wallpaperapp.ui.page.mine.buy.MyBuyActivity
import com.evvelin.wallpaperapp.ui.page.mine.follow.MyFollowActivity
import com.evvelin.wallpaperapp.ui.page.user.OtherUserInfoActivity
import com.evvelin.wallpaperapp.waitFor
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.talrozo.libs.R as LibR

/** The three lists of the mine tab: collected wallpapers, followed shops, bought shops. */
class MyListsTest : AppTest() {

    /**
     * Builds the activity from an explicit intent aimed at A and runs it through create, start and
     * resume with setup. The type must be reified for A::class.java to resolve.
     */
    private inline fun <reified A : Activity> start(): A =
        Robolectric.buildActivity(A::class.java, Intent(RuntimeEnvironment.getApplication(), A::class.java)).setup().get()

    private val Activity.list get() = findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * This is the adapter's backing list, not what is drawn, so it can be ahead of childCount. The
     * cast throws on a screen whose adapter is not a BaseQuickAdapter.
     */
    private val Activity.items get() = (list.adapter as BaseQuickAdapter<*, *>).items

    /**
     * Casts every item to WallpaperBean, so this is only meaningful on MyCollectActivity.
     */
    private fun Activity.collectedIds() = items.map { (it as WallpaperBean).id }

    /** The shop names the rows on screen show, top to bottom. */
    private fun Activity.names() = (0 until list.childCount).mapNotNull {
        // Only attached children are read, so rows scrolled off screen are missing. The nullable
        // lookup with mapNotNull skips children that have no tvName.
        list.getChildAt(it).findViewById<TextView?>(R.id.tvName)?.text?.toString()
    }

    /**
     * The !! throws when the position has no bound view holder yet, so callers first wait for
     * childCount to reach the row.
     */
    private fun Activity.row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView


    /** Answers the popup the screen shows with [button] ("确定" or "取消") after checking its question. */
    private fun Activity.answer(question: String, button: String) {
        // Waiting for the question first makes sure the button found below belongs to the popup.
        waitFor { window.decorView.findText(question) != null }
        window.decorView.findText(button)!!.performClick()
    }

    /**
     * runBlocking with first() waits for each request's first emission, so the server holds the
     * collects before any screen starts.
     */
    private fun collect(vararg goodsIds: Int) = runBlocking { goodsIds.forEach { ApiRepository.changeCollectStatus(it).first() } }

    /**
     * The call toggles the follow: following a shop that is already followed removes it, as the
     * refresh step in followAndBuyListsShowServerItemsPageByPage relies on.
     */
    private fun follow(vararg shopIds: Int) = runBlocking { shopIds.forEach { ApiRepository.changeFollowStatus(it).first() } }

    /**
     * Tops up the user's balance, then submits and settles one order per shop. The !! throws if an
     * order comes back without data.
     */
    private fun buy(mobile: String, vararg shopIds: Int) = runBlocking {
        server.addBalance(mobile, "500")
        shopIds.forEach {
            val order = ApiRepository.submitOrder(null, it, "1").first().data!!
            ApiRepository.unifiedPayStatus("trade", order.order_id, "3").first()
        }
    }

    /**
     * Reads page 1 only, which holds everything the tests that use it have seeded (two items at
     * most).
     */
    private fun serverCollects() = runBlocking { ApiRepository.getMyCollects(1).first().data!!.lists.map { it.id } }

    private fun serverFollows() = runBlocking { ApiRepository.getMyFollows(1).first().data!!.lists.map { it.id } }

    @Test
    fun collectGridShowsServerItemsAndLoadsTheSecondPage() {
        login()
        collect(*(1..12).toList().toIntArray())
        val activity = start<MyCollectActivity>()
        waitFor { activity.items.size == 10 }
        // The server returns the newest collect first, so the first ten of twelve are 12 down to
        // 3.
        assertEquals((12 downTo 3).toList(), activity.collectedIds())
        assertEquals(3, (activity.list.layoutManager as GridLayoutManager).spanCount)
        waitFor { activity.list.childCount >= 3 }

        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor { activity.items.size == 12 }
        // The second page holds 2 and 1 and is appended after the first, giving 12 down to 1.
        assertEquals((12 downTo 1).toList(), activity.collectedIds())
    }

    @Test
    fun followAndBuyListsShowServerItemsPageByPage() {
        val user = login()
        follow(*(1..12).toList().toIntArray())
        val follows = start<MyFollowActivity>()
        waitFor { follows.items.size == 10 }
        assertEquals((12 downTo 3).toList(), follows.items.map { (it as MyFollowBean).id })
        // The top row on screen is shop 12, the newest follow.
        assertEquals("花语", follows.names().first())
        follows.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor { follows.items.size == 12 }
        // a pull to refresh asks for page 1 again and replaces the rows
        follow(12)
        follows.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // Shop 12 is now unfollowed, so page 1 holds 11 down to 2. Shop 1 no longer shows because
        // the refresh replaced the rows instead of appending.
        waitFor { follows.items.map { (it as MyFollowBean).id } == (11 downTo 2).toList() }

        // Eleven purchases give a first page of ten and a second page of one.
        buy(user.mobile!!, *(1..11).toList().toIntArray())
        val buys = start<MyBuyActivity>()
        waitFor { buys.items.size == 10 }
        val first = buys.items[0] as SubscribeBean
        // Row 0 must show the first item's name in tvName and its intro in tvProfile.
        assertEquals(listOf(first.name!!, first.intro!!), listOf(R.id.tvName, R.id.tvProfile).map { buys.row(0).findViewById<TextView>(it).text.toString() })
        buys.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor { buys.items.size == 11 }
        // The ids are sorted before comparing, so only which shops are listed is checked, not
        // their order.
        assertEquals((1..11).toList(), buys.items.map { (it as SubscribeBean).shop_id!! }.sorted())
    }

    @Test
    fun failedLoadMoreAsksForTheSamePageAgain() {
        val user = login()
        collect(*(1..12).toList().toIntArray())
        follow(*(1..12).toList().toIntArray())
        buy(user.mobile!!, *(1..12).toList().toIntArray())
        // All three screens are started at once and each loads its own first page, so the loop
        // checks them one after another.
        for (activity in listOf(start<MyCollectActivity>(), start<MyFollowActivity>(), start<MyBuyActivity>())) {
            waitFor { activity.items.size == 10 }
            val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            offline {
                refresh.autoLoadMore()
                // State None means the failed load has finished before the connection comes back.
                waitFor { refresh.state == RefreshState.None }
            }
            // The failed page added nothing, so the next pull asks for page 2 again and reaches
            // twelve.
            assertEquals(10, activity.items.size)
            refresh.autoLoadMore()
            waitFor { activity.items.size == 12 }
        }
    }

    @Test
    fun longPressUncollectsOnTheServerAndDropsTheItem() {
        login()
        collect(5, 6)
        val posted = mutableListOf<CollectEvent>()
        val observer = androidx.lifecycle.Observer<CollectEvent> { posted += it }
        // observeForever receives events without a lifecycle owner, so the observer is removed in
        // finally to keep it out of later tests.
        LiveEventBus.get<CollectEvent>("CollectEvent").observeForever(observer)
        try {
            val activity = start<MyCollectActivity>()
            // Rows are 6 then 5, so row 1 is wallpaper 5.
            waitFor { activity.list.childCount == 2 }
            // cancelling the question keeps the item
            activity.row(1).performLongClick()
            activity.answer("是否取消收藏?", "取消")
            // Waiting for the popup to close keeps the server check from racing the answer.
            waitFor { activity.window.decorView.findText("是否取消收藏?") == null }
            assertEquals(listOf(6, 5), serverCollects())

            activity.row(1).performLongClick()
            activity.answer("是否取消收藏?", "确定")
            waitFor { activity.collectedIds() == listOf(6) }
            assertEquals(listOf(6), serverCollects())
            // Exactly one event, for 5, shows that the cancelled question posted nothing.
            assertEquals(listOf(CollectEvent(5)), posted)
        } finally {
            LiveEventBus.get<CollectEvent>("CollectEvent").removeObserver(observer)
        }
    }

    @Test
    fun unfollowAfterConfirm() {
        login()
        follow(2, 3)
        val activity = start<MyFollowActivity>()
        // Shop 3 is followed last and so comes first; row 0 is shop 3, which leaves shop 2 on the
        // server.
        waitFor { activity.names() == listOf("极简主义", "萌宠日记") }
        activity.row(0).findViewById<View>(R.id.tvFollow).performClick()
        activity.answer(activity.getString(R.string.cancel_follow), "确定")
        waitFor { activity.names() == listOf("萌宠日记") }
        assertEquals(listOf(2), serverFollows())
    }

    @Test
    fun emptyListsShowTheEmptyView() {
        login()
        for (activity in listOf(start<MyBuyActivity>(), start<MyFollowActivity>())) {
            // The empty view lives inside the RecyclerView under the library's id. Comparing with
            // == true also covers the view not being there yet.
            waitFor { activity.list.findViewById<TextView?>(LibR.id.emptyStatusTextView)?.isShown == true }
            assertEquals("暂无数据", activity.list.findViewById<TextView>(LibR.id.emptyStatusTextView).text.toString())
            assertEquals(0, activity.items.size)
        }
    }

    @Test
    fun tapOpensTheDetailPagerOrTheShopPage() {
        val user = login()
        collect(7, 8, 9)
        follow(4)
        buy(user.mobile!!, 2)

        val collects = start<MyCollectActivity>()
        // Rows are 9, 8, 7. Tapping row 1 must hand the detail page the whole list and index 1.
        waitFor { collects.list.childCount == 3 }
        collects.row(1).performClick()
        val detail = shadowOf(collects).nextStartedActivity
        assertEquals(WallpaperDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(listOf(9, 8, 7), detail.getParcelableArrayListExtra<WallpaperBean>("wallpaperBean")!!.map { it.id })
        assertEquals(1, detail.getIntExtra("currentIndex", -1))

        for ((activity, shopId) in listOf(start<MyFollowActivity>() to 4, start<MyBuyActivity>() to 2)) {
            waitFor { activity.list.childCount == 1 }
            activity.row(0).performClick()
            // The shop page start is read from the application's shadow, while the detail start
            // above is read from the activity's.
            val shop = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(OtherUserInfoActivity::class.java.name, shop.component!!.className)
            assertEquals(shopId, shop.getIntExtra("shopId", 0))
        }
    }

    @Test
    fun failedUncollectIsToastedAndKeepsTheItem() {
        login()
        collect(10)
        val activity = start<MyCollectActivity>()
        waitFor { activity.list.childCount == 1 }
        // the session ends elsewhere: the server no longer knows the token
        runBlocking { ApiRepository.logout().first() }
        activity.row(0).performLongClick()
        activity.answer("是否取消收藏?", "确定")
        // The failed uncollect shows the server's expired-login message and leaves the wallpaper
        // in the list.
        waitFor { latestToast() == "登录已失效，请重新登录" }
        assertEquals(listOf(10), activity.collectedIds())
    }

    @Test
    fun busEventsFromOtherScreensDropOnlyListedItems() {
        login()
        collect(11, 12)
        follow(1, 3)
        val collects = start<MyCollectActivity>()
        val follows = start<MyFollowActivity>()
        waitFor { collects.items.size == 2 && follows.items.size == 2 }
        // another screen collects a wallpaper or follows a shop that these lists do not hold
        LiveEventBus.get<CollectEvent>("CollectEvent").post(CollectEvent(20))
        LiveEventBus.get<FollowEvent>("FOLLOW_EVENT").post(FollowEvent(2))
        LiveEventBus.get<CollectEvent>("CollectEvent").post(CollectEvent(11))
        LiveEventBus.get<FollowEvent>("FOLLOW_EVENT").post(FollowEvent(3))
        // Ids 20 and shop 2 are not listed and are ignored. Wallpaper 11 and shop 3 are dropped,
        // leaving wallpaper 12 and shop 1's name.
        waitFor { collects.collectedIds() == listOf(12) && follows.names() == listOf("星空物语") }
    }
}
