package com.evvelin.wallpaperapp.ui.page.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.beautydesktop.pro.R
import com.evvelin.wallpaperapp.AppTestRunner
import com.evvelin.wallpaperapp.waitFor
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android starts it, against the stand-in server, and saves each screen it shows:
 *
 *     mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * Not a *Test, so the default test run leaves it out. The PNGs go to target/start/.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
class StartApp {

    /** target/start/: the build folder is the one above target/test-classes/, where the tests' resources are. */
    private val out = File(File(javaClass.classLoader.getResource("robolectric.properties")!!.toURI()).parentFile.parentFile, "start")

    /**
     * Draws the decor view into a bitmap; NATIVE graphics mode gives real pixels. PNG is lossless,
     * so the quality of 100 has no effect.
     */
    private fun Activity.save(name: String) {
        val view = window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(out.apply { mkdirs() }, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved $file")
    }

    @Test
    fun start() {
        // The server is stopped in finally even when a wait times out.
        val server = StubServer.start()
        System.setProperty("wallpaper.base.url", server.baseUrl())
        try {
            // the launcher's intent; MyApp has already been created, as Android creates it first
            val app = RuntimeEnvironment.getApplication()
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashPageActivity::class.java)
            val splash = Robolectric.buildActivity(SplashPageActivity::class.java, launcher).setup().get()
            splash.save("1-consent")

            splash.findViewById<View>(R.id.btAgree).performClick()
            // Lets 100 ms of the splash run so its screen is drawn after the consent dialog
            // closes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            splash.save("2-splash")
            var next: Intent? = null
            waitFor { shadowOf(splash).nextStartedActivity?.also { next = it } != null }

            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            // Up to 20 s, since the home feed's text and its image both have to arrive.
            waitFor(20_000) {
                main.findViewById<TextView>(R.id.tvContent)?.text?.isNotEmpty() == true &&
                    main.findViewById<ImageView>(R.id.ivWallpaper)?.drawable != null
            }
            main.save("3-main")
            println("main screen, Home tab: wallpaper \"" + main.findViewById<TextView>(R.id.tvContent).text + "\" from " + server.baseUrl())
        } finally {
            server.stop()
        }
    }
}
