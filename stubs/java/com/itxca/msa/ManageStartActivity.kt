// Stand-in for ManageStartActivity (com.itxca.msa), which no registry serves here. Written from the
// app's calls, on the androidx activity-result API.
package com.itxca.msa

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass

interface IManageStartActivity {
    /** Registers the result launcher on this activity or fragment; call it before the host is STARTED. */
    fun <Host : LifecycleOwner> Host.initManageStartActivity()

    /** Starts this activity with the intent that [block] fills, and calls [result] with its result. */
    fun <T : KClass<out Activity>> T.startForResult(
        block: Intent.() -> Unit = {},
        result: (resultCode: Int, data: Intent?) -> Unit
    )
}

class ManageStartActivity : IManageStartActivity {
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var hostContext: () -> Context = { error("initManageStartActivity() was not called") }
    private var pending: ((resultCode: Int, data: Intent?) -> Unit)? = null

    override fun <Host : LifecycleOwner> Host.initManageStartActivity() {
        val host = this
        hostContext = {
            when (host) {
                is Fragment -> host.requireContext()
                is Context -> host
                else -> error("$host is neither an activity nor a fragment")
            }
        }
        launcher = (host as ActivityResultCaller)
            .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val callback = pending
                pending = null
                callback?.invoke(it.resultCode, it.data)
            }
    }

    override fun <T : KClass<out Activity>> T.startForResult(
        block: Intent.() -> Unit,
        result: (resultCode: Int, data: Intent?) -> Unit
    ) {
        val launcher = checkNotNull(launcher) { "initManageStartActivity() was not called" }
        pending = result
        launcher.launch(Intent(hostContext(), this.java).apply(block))
    }
}
