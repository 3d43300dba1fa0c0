package app.launcher

import android.app.Activity
import android.content.Intent
import app.extensions.putExtras
import kotlin.reflect.KClass

/**
 * Starts an activity for its result. BaseActivity and BaseFragment implement it; the three call
 * forms are `PayActivity::class.launchWithResult({ putExtras(...) }) { code, data -> }`,
 * `launchWithResult(PayActivity::class, { putExtras(...) }) { code, data -> }` and
 * `launchWithResult<PayActivity>("price" to price) { code, data -> }`.
 */
interface ActivityLauncher {

    /**
     * A member extension, so it can only be called inside an ActivityLauncher, such as
     * BaseActivity.
     */
    fun <T : KClass<out Activity>> T.launchWithResult(
        block: Intent.() -> Unit,
        result: (resultCode: Int, data: Intent?) -> Unit
    )
}

/**
 * A top-level extension, not a member: as a member it would clash on the JVM with the form above.
 */
fun ActivityLauncher.launchWithResult(
    activity: KClass<out Activity>,
    block: Intent.() -> Unit,
    result: (resultCode: Int, data: Intent?) -> Unit
) = activity.launchWithResult(block, result)

/**
 * reified supplies A::class without passing it; result is noinline because it is handed on, not
 * called here.
 */
inline fun <reified A : Activity> ActivityLauncher.launchWithResult(
    vararg extras: Pair<String, Any?>,
    noinline result: (resultCode: Int, data: Intent?) -> Unit
) = A::class.launchWithResult({ putExtras(*extras) }, result)
