package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts A with the pairs as extras, e.g. `startActivity<H5Activity>("title" to title, "url" to url)`.
 * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start one.
 */
inline fun <reified A : Activity> Context.startActivity(vararg extras: Pair<String, Any?>) {
    val intent = Intent(this, A::class.java).putExtras(*extras)
    // Activity contexts start the activity in their own task.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

inline fun <reified A : Activity> Fragment.startActivity(vararg extras: Pair<String, Any?>) {
    // requireContext() throws when the fragment is not attached, so call this only while it is
    // added.
    startActivity(Intent(requireContext(), A::class.java).putExtras(*extras))
}
