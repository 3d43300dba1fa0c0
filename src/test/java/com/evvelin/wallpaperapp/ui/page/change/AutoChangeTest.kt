/*
 * Covers automatic wallpaper changing against the test server. It tests the image library and the
 * change times in AutoChangeActivity, ChangeWallpaperService setting wallpapers at listed times,
 * the bootstrap that starts the service after a login, and TestActivity's buttons. The service
 * takes its work from MyApp.wallpapers and MyApp.autoChangeLists. The main screen fills these from
 * the server, and some tests fill them directly. libraryOf prepares a user who owns a paid shop
 * subscription and has images in the library, which adding images needs.
 */
package com.evvelin.wallpaperapp.ui.page.change

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.AccountManager
import app.api.ApiRepository
import app.util.LogWriter
import app.util.UserManager
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evvelin.wallpaperapp.AppTest
import com.evvelin.wallpaperapp.findText
import com.evvelin.wallpaperapp.MyApp
import com.evvelin.wallpaperapp.TestActivity
import com.evvelin.wallpaperapp.model.bean.AutoChangeSettingListBean
import com.evvelin.wallpaperapp.model.bean.UserBean
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.server
import com.evvelin.wallpaperapp.ui.page.change.list.AutoChangeListFragment
import com.evvelin.wallpaperapp.ui.page.change.settings.AutoChangeSettingsFragment
import com.evvelin.wallpaperapp.ui.page.detail.WallpaperDetailActivity
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import com.evvelin.wallpaperapp.ui.services.ChangeWallpaperService
import com.evvelin.wallpaperapp.waitFor
import com.talrozo.libs.widget.TitleBar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.evvelin.wallpaperapp.latestToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The auto-change library and times, the wallpaper service, its bootstrap and TestActivity. */
class AutoChangeTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun clearServiceCaches() {
        MyApp.wallpapers.clear()
        MyApp.autoChangeLists.clear()
    }

    /** A new user who bought [shopId] with balance and added [goodsIds] to the library, as the wallpaper pages do. */
    private fun libraryOf(shopId: Int, vararg goodsIds: Int): UserBean = login().also { user ->
        server.addBalance(user.mobile!!, "500")
        // The order is paid from the 500 of balance before any image is added, since images are
        // only accepted after a purchase. The goods go in one by one, and the library keeps that
        // order (3, 1, 5 in the first test).
        runBlocking {
            val order = ApiRepository.submitOrder(null, shopId, "1").first().data!!
            ApiRepository.unifiedPayStatus("trade", order.order_id, "3").first()
            goodsIds.forEach { ApiRepository.addSubscribeImage(it).first() }
        }
    }

    /**
     * serverLibrary and serverTimes read the server's state directly, to confirm that a UI action
     * reached it.
     */
    private fun serverLibrary() = runBlocking { ApiRepository.getSubscribeImages().first().data!!.lists.map { it.id } }

    private fun serverTimes() = runBlocking { ApiRepository.getSubscribeSetList().first().data!!.lists!!.map { it!!.time } }

    private inline fun <reified A : Activity> start(): A =
        Robolectric.buildActivity(A::class.java, Intent(app, A::class.java)).setup().get()

    /**
     * Returns the first fragment of type F, so the page must already be attached when this is
     * called.
     */
    private inline fun <reified F> AutoChangeActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    private val RecyclerView.items get() = (adapter as BaseQuickAdapter<*, *>).items

    /**
     * A view holder exists only for a position that has been laid out, so callers first wait for
     * childCount or a row's state.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView


    /** The rows of the times list as "HH:MM". */
    private fun RecyclerView.times() = (0 until childCount).map {
        // Reads the attached rows only. A time typed as 7 and 5 shows as "07:05", so both fields
        // are padded to two digits.
        val row = getChildAt(it)
        row.findViewById<TextView>(R.id.tvHour).text.toString() + ":" + row.findViewById<TextView>(R.id.tvMinus).text
    }

    @Test
    fun libraryShowsTheImagesAddedFromWallpapers() {
        // Shop 1 with goods 3, 1, 5 in that order. The list must show them in the order they were
        // added, not sorted by id.
        libraryOf(1, 3, 1, 5)
        val activity = start<AutoChangeActivity>()
        assertEquals("定时更换壁纸", activity.findViewById<TitleBar>(R.id.titleBar).title.toString())
        assertNotNull(activity.window.decorView.findText("更换列表"))
        val list = activity.page<AutoChangeListFragment>().binding.recyclerView
        // Three rows means the library has loaded. The items are then compared in order, along
        // with the base URL of the images.
        waitFor { list.childCount == 3 }
        assertEquals(listOf(3, 1, 5), list.items.map { (it as WallpaperBean).id })
        assertTrue((list.items[0] as WallpaperBean).image!!.startsWith(server.baseUrl()))

        // outside edit mode a tap opens the detail pager at that wallpaper
        list.row(1).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperDetailActivity::class.java.name, detail.component!!.className)
        // The pager receives the whole library and the tapped position 1, so it can page on to the
        // neighbours.
        assertEquals(listOf(3, 1, 5), detail.getParcelableArrayListExtra<WallpaperBean>("wallpaperBean")!!.map { it.id })
        assertEquals(1, detail.getIntExtra("currentIndex", -1))
    }

    @Test
    fun editModeDeletesTheChosenImagesOnTheServer() {
        // Four images, so choosing positions 0 and 2 (ids 9 and 11) leaves 10 and 12, both on
        // screen and on the server.
        libraryOf(2, 9, 10, 11, 12)
        val activity = start<AutoChangeActivity>()
        val page = activity.page<AutoChangeListFragment>().binding
        val list = page.recyclerView
        waitFor { list.childCount == 4 }

        // delete with nothing chosen only leaves edit mode
        page.tvEdit.performClick()
        // llEdit shows while editing. After a delete with nothing chosen, tvEdit shows again.
        assertTrue(page.llEdit.isShown)
        page.tvDel.performClick()
        assertTrue(page.tvEdit.isShown)

        page.tvEdit.performClick()
        // The choose markers appear on the rows once edit mode has been applied.
        waitFor { list.row(0).findViewById<View>(R.id.ivChoose).isShown }
        for (position in listOf(0, 2)) {
            // In edit mode a row tap toggles its choice instead of opening the detail pager.
            list.row(position).performClick()
            waitFor { list.row(position).findViewById<View>(R.id.ivChoose).isSelected }
        }
        page.tvDel.performClick()
        waitFor { list.items.map { (it as WallpaperBean).id } == listOf(10, 12) }
        assertEquals(listOf(10, 12), serverLibrary())
    }

    @Test
    fun timesAreAddedAndDeleted() {
        // MainActivity is started and kept alive so it can react to the times added below.
        login()
        start<MainActivity>()
        val activity = start<AutoChangeActivity>()
        // The settings tab is reached through its label. The page is used only once it has
        // resumed, so that its binding exists.
        activity.window.decorView.findText("更换设置")!!.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is AutoChangeSettingsFragment && it.isResumed } }
        val page = activity.page<AutoChangeSettingsFragment>().binding

        page.etHour.setText("7")
        // An hour without minutes is refused with input_time, and nothing is added.
        page.tvAdd.performClick()
        assertEquals(activity.getString(R.string.input_time), latestToast())

        page.etMinus.setText("5")
        page.tvAdd.performClick()
        // After a successful add both fields are cleared. The server then stores the time with
        // seconds, as 07:05:00.
        waitFor { page.recyclerView.times() == listOf("07:05") }
        assertEquals("", page.etHour.text.toString() + page.etMinus.text)
        page.etHour.setText("21")
        page.etMinus.setText("30")
        page.tvAdd.performClick()
        waitFor { page.recyclerView.times() == listOf("07:05", "21:30") }
        assertEquals(listOf("07:05:00", "21:30:00"), serverTimes())
        // the main screen hands the new times to the service
        waitFor { MyApp.autoChangeLists.map { it.time } == listOf("07:05:00", "21:30:00") }

        // Deleting the first row removes 07:05 from both the list and the server.
        page.recyclerView.row(0).findViewById<View>(R.id.tvDel).performClick()
        waitFor { page.recyclerView.times() == listOf("21:30") }
        assertEquals(listOf("21:30:00"), serverTimes())
    }

    @Test
    fun serviceSetsTheNextWallpaperAtAListedTimeAndReportsIt() {
        // Shop 3 with images 16, 17 and 18, plus one change time two seconds from now, formatted
        // HH:mm:ss as the server stores times.
        val user = libraryOf(3, 16, 17, 18)
        val first = System.currentTimeMillis() + 2000
        val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        runBlocking {
            ApiRepository.addSubscribeSet(format.format(Date(first))).first()
            // The service's lists are filled here directly, not through the main screen.
            MyApp.wallpapers.addAll(ApiRepository.getSubscribeImages().first().data!!.lists)
            MyApp.autoChangeLists.addAll(ApiRepository.getSubscribeSetList().first().data!!.lists!!.filterNotNull())
        }
        // 16 was shown last, so 17 comes next
        UserManager.changeImage = MyApp.wallpapers[0]
        // Only create runs at first, and that already posts the foreground notification, whose tap
        // opens TestActivity.
        val controller = Robolectric.buildService(ChangeWallpaperService::class.java).create()
        try {
            val notification = shadowOf(controller.get()).lastForegroundNotification
            assertEquals(TestActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
            // started twice (bootstrap and TestActivity): still one change per listed time
            controller.startCommand(0, 1).startCommand(0, 2)
            // server.shownGoods lists the ids the service reported for this user. Exactly [17]
            // means one change despite two start commands.
            waitFor { server.shownGoods(user.mobile) == listOf(17) }
            // Both the system and the lock wallpaper are set, and changeImage moves to 17, so the
            // next change would go on from there.
            val wallpapers = shadowOf(WallpaperManager.getInstance(app))
            assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
            assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
            assertEquals(17, UserManager.changeImage!!.id)
            // The log line names the image of MyApp.wallpapers[1], which is 17.
            waitFor { LogWriter.logFile.run { exists() && readText().contains("系统壁纸更换成功: " + MyApp.wallpapers[1].image) } }

            // a stopped service no longer changes the wallpaper at a listed time
            controller.destroy()
            // A time one second ahead is added after destroy. Waiting until 1.5 s past it leaves
            // time for any change, yet the reports stay [17].
            val later = System.currentTimeMillis() + 1000
            MyApp.autoChangeLists.add(AutoChangeSettingListBean.Lists(0, format.format(Date(later))))
            waitFor { System.currentTimeMillis() > later + 1500 }
            assertEquals(listOf(17), server.shownGoods(user.mobile))
        } finally {
            // destroy also runs in finally, so a failure before the first destroy still stops the
            // service.
            controller.destroy()
        }
    }

    @Test
    fun serviceSetsOnlyWhatTheLibraryHoldsAfterTheAppAddsAndDeletes() {
        // Shop 4 with image 25 only. MainActivity loads it into MyApp.wallpapers.
        val user = libraryOf(4, 25)
        start<MainActivity>()
        waitFor { MyApp.wallpapers.map { it.id } == listOf(25) }

        // 26 added on the detail pager
        val bean = runBlocking { ApiRepository.getGoodsList(1, 20, 4).first().data!!.lists.single { it.id == 26 } }
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, Intent(app, WallpaperDetailActivity::class.java)
            .putParcelableArrayListExtra("wallpaperBean", arrayListOf(bean)).putExtra("currentIndex", 0)).setup().get()
        val pager = detail.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { pager.findViewHolderForAdapterPosition(0) != null }
        // Adding from the pager also appends 26 to MyApp.wallpapers, after 25.
        pager.row(0).findViewById<View>(R.id.ivAutoChange).performClick()
        waitFor { MyApp.wallpapers.map { it.id } == listOf(25, 26) }

        // 25 deleted in edit mode
        val page = start<AutoChangeActivity>().page<AutoChangeListFragment>().binding
        waitFor { page.recyclerView.childCount == 2 }
        page.tvEdit.performClick()
        waitFor { page.recyclerView.row(0).findViewById<View>(R.id.ivChoose).isShown }
        page.recyclerView.row(0).performClick()
        waitFor { page.recyclerView.row(0).findViewById<View>(R.id.ivChoose).isSelected }
        page.tvDel.performClick()
        // Deleting in edit mode likewise removes 25 from MyApp.wallpapers, so the service can only
        // see 26.
        waitFor { MyApp.wallpapers.map { it.id } == listOf(26) }

        // at the next listed time the service sets the one left
        val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() + 1500))
        // The time is 1.5 s ahead. The single reported id must be 26, not the deleted 25.
        MyApp.autoChangeLists.add(AutoChangeSettingListBean.Lists(0, time))
        val controller = Robolectric.buildService(ChangeWallpaperService::class.java).create().startCommand(0, 1)
        try {
            waitFor { server.shownGoods(user.mobile).isNotEmpty() }
            assertEquals(listOf(26), server.shownGoods(user.mobile))
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun bootstrapStartsTheServiceAfterLoginOnlyWithPermissions() {
        val main = start<MainActivity>()
        libraryOf(4, 23, 24)
        // The time is sent as "8:00". It comes back at the end as 08:00:00.
        runBlocking { ApiRepository.addSubscribeSet("8:00").first() }
        val shadowApp = shadowOf(app)
        // Empties the queue of started activities, so the next intent read comes from the refresh
        // below.
        while (shadowApp.nextStartedActivity != null) Unit

        // a login without the permissions asks for them; the user refuses
        AccountManager.refresh(main)
        // Once the refresh has loaded the times, the permission request has been started as an
        // activity. The test builds that activity from its own intent.
        waitFor { MyApp.autoChangeLists.isNotEmpty() }
        val request = shadowApp.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val asking = Robolectric.buildActivity(Class.forName(request.component!!.className) as Class<Activity>, request).setup().get()
        val asked = shadowOf(asking).lastRequestedPermission
        // Answers every requested permission with PERMISSION_DENIED. The app then shows
        // permission_denied and starts no service.
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitFor { latestToast() == main.getString(R.string.permission_denied) }
        assertNull(shadowApp.nextStartedService)

        // with the permissions granted the next login starts the service on the loaded library and times
        shadowApp.grantPermissions(Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.POST_NOTIFICATIONS)
        AccountManager.refresh(main)
        // nextStartedService takes an intent off the queue, so the poll keeps reading until the
        // service's intent comes.
        waitFor { shadowApp.nextStartedService?.component?.className == ChangeWallpaperService::class.java.name }
        // The service starts on library 23 and 24 and the time 08:00:00 that the refresh loaded.
        assertEquals(listOf(23, 24), MyApp.wallpapers.map { it.id })
        assertEquals(listOf("08:00:00"), MyApp.autoChangeLists.map { it.time })
    }

    @Test
    fun testActivityButtonsSwitchTheLanguageAndStartTheService() {
        val activity = start<TestActivity>()
        // Each language button applies its locale. btSystem removes the applied language, so
        // isAppliedLanguage turns false.
        activity.findViewById<View>(R.id.btEnglish).performClick()
        waitFor { LanguageUtils.getAppliedLanguage() == Locale.ENGLISH }
        activity.findViewById<View>(R.id.btSimplifiedChinese).performClick()
        waitFor { LanguageUtils.getAppliedLanguage() == Locale.SIMPLIFIED_CHINESE }
        activity.findViewById<View>(R.id.btSystem).performClick()
        waitFor { !LanguageUtils.isAppliedLanguage() }

        // With the permissions granted, btStart starts the service at once and shows the success
        // toast.
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.POST_NOTIFICATIONS)
        activity.findViewById<View>(R.id.btStart).performClick()
        assertEquals(ChangeWallpaperService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals("壁纸定时更换启动成功", latestToast())
    }
}
