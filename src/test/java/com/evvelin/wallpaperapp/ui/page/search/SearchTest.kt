/*
 * Tests the search input screen (history, hot words, cancel) and the result grid against the
 * server. The search helper types a keyword, fires the keyboard's search action, and builds
 * SearchResultActivity from the intent the input screen started, so the result screen gets exactly
 * the extras the app sends. records and serverIds call ApiRepository directly. A serverIds search
 * also puts its keyword into the user's history, and several tests use that to seed history.
 * withTwelveResults adds twelve goods under a fresh keyword so that paging at ten per page can be
 * checked, and removes them again in finally.
 */
package com.evvelin.wallpaperapp.ui.page.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import com.evvelin.wallpaperapp.latestToast
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.newMobile
import com.evvelin.wallpaperapp.offline
import com.evvelin.wallpaperapp.server
import com.evvelin.wallpaperapp.ui.page.detail.WallpaperDetailActivity
import com.evvelin.wallpaperapp.ui.page.search.result.SearchResultActivity
import com.evvelin.wallpaperapp.waitFor
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talrozo.libs.widget.TitleBar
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
import org.robolectric.android.controller.ActivityController

/** The search screens: keyword input with history and hot words, and the result grid. */
class SearchTest : AppTest() {

    /**
     * Returns the controller rather than the activity, so a test can drive lifecycle steps such as
     * pause and resume.
     */
    private fun input(): ActivityController<SearchInputActivity> = Robolectric.buildActivity(
        SearchInputActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SearchInputActivity::class.java)
    ).setup()

    /** Types [keyword], presses the keyboard's search key and opens the screen that this starts. */
    private fun SearchInputActivity.search(keyword: String): SearchResultActivity {
        // onEditorAction with IME_ACTION_SEARCH acts like pressing the keyboard's search key after
        // the text is set.
        findViewById<EditText>(R.id.etSearch).run { setText(keyword); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        return Robolectric.buildActivity(SearchResultActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    }

    /**
     * Reads tvContent of each laid-out child of the given list, top to bottom.
     */
    private fun Activity.rows(id: Int) = findViewById<RecyclerView>(id).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvContent).text.toString() }
    }

    private val Activity.grid get() = findViewById<RecyclerView>(R.id.recyclerView)
    private val Activity.refresh get() = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    private fun Activity.beans() = (grid.adapter as BaseQuickAdapter<*, *>).items.map { it as WallpaperBean }
    private fun Activity.ids() = beans().map { it.id }


    private fun records() = runBlocking { ApiRepository.getSearchRecords().first().data!! }

    /**
     * A search through the API also records the keyword in the user's history.
     */
    private fun serverIds(keyword: String, page: Int = 1) =
        runBlocking { ApiRepository.searchGoods(page, keyword).first().data!!.lists.map { it.id } }

    /** Searches, as a new user, a keyword that twelve added wallpapers match (taken away again afterwards). */
    private fun withTwelveResults(block: (String, SearchResultActivity) -> Unit) {
        login()
        // The last six digits of a fresh mobile number make the keyword unique per run, so only
        // the twelve goods added below match it.
        val keyword = "分页" + newMobile().takeLast(6) + "号"
        val ids = (1..12).map { server.addGoods(3, keyword + it) }
        try {
            val results = input().get().search(keyword)
            // Ten is one full first page; the block runs only once it has loaded.
            waitFor { results.ids().size == 10 }
            block(keyword, results)
        } finally {
            // In finally, so the added goods are removed even when the block fails.
            ids.forEach(server::removeGoods)
        }
    }

    /** Pulls up for the next page once the refresh layout is idle. */
    private fun SearchResultActivity.loadMore() {
        // The pull is issued only from the idle state, so it does not overlap a load or refresh
        // that is still finishing.
        waitFor { refresh.state == RefreshState.None }
        refresh.autoLoadMore()
    }

    @Test
    fun showsHistoryAndHotWordsAndSearchesATappedWord() {
        login()
        serverIds("国风")
        serverIds("猫")
        val activity = input().get()
        // History is newest first: 猫 was searched after 国风.
        waitFor { activity.rows(R.id.rvHistory) == listOf("猫", "国风") }
        val hot = records().hot_lists!!
        waitFor { activity.rows(R.id.rvHotSearch).isNotEmpty() }
        // The screen may show fewer hot words than the server sends, so the shown rows are
        // compared with a prefix of the server's list.
        assertEquals(hot.take(activity.rows(R.id.rvHotSearch).size), activity.rows(R.id.rvHotSearch))

        activity.findViewById<RecyclerView>(R.id.rvHistory).getChildAt(1).performClick()
        // History child 1 is 国风, and the result screen gets it as the title extra.
        assertEquals("国风", shadowOf(activity).nextStartedActivity.getStringExtra("title"))
        activity.findViewById<RecyclerView>(R.id.rvHotSearch).getChildAt(0).performClick()
        assertEquals(hot[0], shadowOf(activity).nextStartedActivity.getStringExtra("title"))

        activity.findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchShowsTheServersWallpapersAndTheKeywordJoinsTheHistory() {
        login()
        val input = input()
        val results = input.get().search("猫")
        waitFor { results.ids().isNotEmpty() }
        // The grid matches the server's page 1 in order.
        assertEquals(serverIds("猫"), results.ids())
        waitFor { results.grid.childCount == results.ids().size }
        assertEquals(3, (results.grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals("猫", results.findViewById<TitleBar>(R.id.titleBar).title)
        assertFalse(results.findViewById<View>(R.id.emptyView).isShown)

        // back on the input screen the history is fetched again
        input.pause().resume()
        // This user searched only 猫, so the fetched history holds that one word.
        waitFor { input.get().rows(R.id.rvHistory) == listOf("猫") }
    }

    @Test
    fun searchWithoutMatchesShowsTheEmptyView() {
        login()
        val results = input().get().search("没有这种壁纸")
        waitFor { results.findViewById<View>(R.id.emptyView).isShown }
        assertEquals(emptyList<Int>(), results.ids())
        // With no match, the empty view shows 暂无数据 and the adapter stays empty.
        assertTrue(results.window.decorView.findText("暂无数据") != null)
    }

    @Test
    fun blankSearchAsksForAKeyword() {
        login()
        val activity = input().get()
        // A keyword of spaces only counts as blank: it toasts and starts no result screen.
        activity.findViewById<EditText>(R.id.etSearch).run { setText("   "); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitFor { latestToast() == activity.getString(R.string.input_search_content) }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun historyIsClearedOnlyAfterConfirming() {
        login()
        serverIds("山水")
        val activity = input().get()
        waitFor { activity.rows(R.id.rvHistory) == listOf("山水") }
        val question = activity.getString(R.string.clear_history)
        // Cancelling runs first and must leave the server history untouched; confirming runs
        // second and clears it.
        for (button in listOf("取消", "确定")) {
            activity.findViewById<View>(R.id.ivClear).performClick()
            waitFor { activity.window.decorView.findText(question) != null }
            activity.window.decorView.findText(button)!!.performClick()
            waitFor { activity.window.decorView.findText(question) == null }
            if (button == "取消") assertEquals(listOf("山水"), records().history_lists)
        }
        // After confirming, the whole history section is hidden as well as its list.
        waitFor { !activity.findViewById<View>(R.id.llSearchHistory).isShown }
        assertFalse(activity.findViewById<View>(R.id.rvHistory).isShown)
        assertEquals(emptyList<String>(), records().history_lists)
    }

    @Test
    fun loadMoreAppendsTheNextPageAndRefreshStartsOver() = withTwelveResults { keyword, results ->
        results.loadMore()
        waitFor { results.ids().size == 12 }
        // The grid is page 1 followed by page 2, ten plus two.
        assertEquals(serverIds(keyword) + serverIds(keyword, 2), results.ids())
        waitFor { results.refresh.state == RefreshState.None }
        results.refresh.autoRefresh()
        // A refresh loads page 1 again and replaces the rows, back to ten.
        waitFor { results.ids().size == 10 }
    }

    @Test
    fun failedLoadMoreIsToastedAndAsksForTheSamePageAgain() = withTwelveResults { _, results ->
        offline {
            results.loadMore()
            waitFor { latestToast() == "网络连接失败，请稍后重试" }
        }
        // The failed page was not counted, so the next pull asks for page 2 again.
        assertEquals(10, results.ids().size)
        results.loadMore()
        waitFor { results.ids().size == 12 }
    }

    @Test
    fun tapOpensTheDetailPagerAtThatWallpaper() {
        login()
        val results = input().get().search("星")
        // All rows must be laid out so that child 2 is the wallpaper at position 2.
        waitFor { results.ids().isNotEmpty() && results.grid.childCount == results.ids().size }
        results.grid.getChildAt(2).performClick()
        val detail = shadowOf(results).nextStartedActivity
        assertEquals(WallpaperDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(results.ids(), detail.getParcelableArrayListExtra<WallpaperBean>("wallpaperBean")!!.map { it.id })
        assertEquals(2, detail.getIntExtra("currentIndex", -1))
    }

    @Test
    fun followAndCollectEventsFlipTheFlagsOfListedWallpapers() {
        login()
        val results = input().get().search("猫")
        waitFor { results.ids().isNotEmpty() }
        val first = results.beans()[0]
        LiveEventBus.get<CollectEvent>("CollectEvent").post(CollectEvent(first.id))
        LiveEventBus.get<FollowEvent>("FOLLOW_EVENT").post(FollowEvent(2))
        // first is the bean taken before posting, so the wait passing shows the screen changes
        // beans in place. The follow event for shop 2 must set shop_follow_status on every listed
        // bean.
        waitFor { first.is_collect == 1 && results.beans().all { it.shop_follow_status == 1 } }
        // Only the first bean's is_collect flips to 1; all others stay 0.
        assertEquals(listOf(1) + List(results.ids().size - 1) { 0 }, results.beans().map { it.is_collect })
    }
}
