/*
 * Checks under Robolectric that the libs module's resources and views work inside the app. Every
 * int constant in six of its R classes must resolve back to a resource of that name and type. A
 * MarqueeTextView with no text must still measure, and each view binding class found beside two
 * known bindings must inflate. All three tests share one context themed with the app theme.
 */
package com.talrozo.libs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.beautydesktop.pro.R as AppR
import com.evvelin.wallpaperapp.AppTest
import com.evvelin.wallpaperapp.databinding.ActivityMainBinding
import com.talrozo.libs.databinding.MfTitlebarBinding
import com.talrozo.libs.widget.MarqueeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

class ResourcesTest : AppTest() {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppR.style.AppTheme)

    /** Each number in com.talrozo.libs.R names a resource of that type and name in the app's table. */
    @Test
    fun libsRNumbersNameTheirResources() {
        val res = context.resources
        var checked = 0
        for (type in listOf(R.id::class.java, R.attr::class.java, R.layout::class.java, R.color::class.java,
                R.mipmap::class.java, R.drawable::class.java)) {
            // Only static int fields are resource numbers; any other field on these classes is
            // skipped.
            for (field in type.fields.filter { it.type == Int::class.java && Modifier.isStatic(it.modifiers) }) {
                val id = field.getInt(null)
                // For example, R.layout.mf_titlebar must resolve to entry "mf_titlebar", and then
                // to type "layout", matching the class's simple name.
                assertEquals(field.name, res.getResourceEntryName(id))
                assertEquals(type.simpleName, res.getResourceTypeName(id))
                checked++
            }
        }
        // The lower bound makes the test fail if reflection found few or no fields, instead of
        // passing with nothing checked.
        assertTrue(checked > 300)
        // The styleable array must hold the attr's own number at its index, or the TitleBar title
        // attribute would not be read.
        assertEquals(R.attr.title, R.styleable.TitleBar[R.styleable.TitleBar_title])
    }

    /** A marquee whose layout gives no text measures to its padding instead of failing. */
    @Test
    fun marqueeWithoutTextMeasures() {
        val marquee = MarqueeTextView(context).apply { setPadding(3, 0, 4, 0) }
        // UNSPECIFIED lets the view choose its own width, which with no text is the padding alone:
        // 3 + 4 = 7.
        val wrap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        marquee.measure(wrap, wrap)
        assertEquals(7, marquee.measuredWidth)
    }

    /** Every layout inflates through its binding, which finds each view it declares. */
    @Test
    fun everyBindingInflates() {
        val inflater = LayoutInflater.from(context)
        val bindings = listOf(ActivityMainBinding::class.java, MfTitlebarBinding::class.java).flatMap { known ->
            val pkg = known.`package`.name
            // Lists the class files in each known binding's package folder on the test classpath.
            // This needs those classes to be on disk as files, not packed in a jar.
            File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI()).list()!!
                .filter { it.endsWith("Binding.class") }.map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
        }
        assertTrue(bindings.size >= 57)
        for (binding in bindings) {
            val group = ViewGroup::class.java
            // Merge layouts get only the two-argument inflate, which attaches to the parent. Other
            // layouts get a third argument, attachToParent, which is passed as false.
            val inflate = binding.methods.first { it.name == "inflate" && it.parameterTypes.size > 1 }
            val args = if (inflate.parameterTypes.size == 3) arrayOf(inflater, FrameLayout(context), false)
                else arrayOf<Any>(inflater, FrameLayout(context))
            // A view that a binding declares but cannot find makes its bind step throw, so the
            // invoke fails the test.
            assertTrue(binding.simpleName, inflate.invoke(null, *args) != null && group.isAssignableFrom(inflate.parameterTypes[1]))
        }
    }
}
