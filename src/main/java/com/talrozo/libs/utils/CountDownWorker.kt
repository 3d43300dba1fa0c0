package com.talrozo.libs.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts down from seconds, once a second on the main thread: onTick gets the seconds left
 * (seconds - 1 down to 1), then onFinish runs. The count stops when lifecycleOwner is destroyed.
 */
class CountDownWorker(
    private val lifecycleOwner: LifecycleOwner,
    private val seconds: Int,
    private val onTick: (Int) -> Unit = {},
    private val onFinish: () -> Unit = {},
) {
    private var job: Job? = null

    fun start() {
        // Calling start again cancels the running count and begins anew from seconds.
        job?.cancel()
        job = lifecycleOwner.lifecycleScope.launch {
            // With seconds of 0 or less the loop is empty, so onFinish runs at once with no delay.
            for (left in seconds - 1 downTo 0) {
                delay(1000)
                if (left > 0) onTick(left)
            }
            onFinish()
        }
    }
}
