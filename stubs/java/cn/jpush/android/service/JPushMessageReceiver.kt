// Stand-in for the JPush Android SDK (cn.jpush.android), which no registry serves here. No push
// service runs, so no message ever arrives.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives the push service's broadcasts; subclasses override the callbacks they need. */
abstract class JPushMessageReceiver : BroadcastReceiver() {
    /**
     * Empty, unlike JPush's receiver, which dispatches its broadcasts to the callbacks.
     */
    final override fun onReceive(context: Context, intent: Intent) {}
}
