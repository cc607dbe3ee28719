/*
 * Turns network change events received on the main thread into a signal on a shared flow when
 * connectivity goes from absent to present. Each event cancels any pending check and starts a new
 * one after a short delay, so a burst of events collapses into one check. The check reads cached
 * or freshly queried network info and compares its presence with the last recorded state.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import android.net.NetworkInfo
import com.torveria.duapp.common.utils.NetworkChangeHelper
import coroutine.CoroutineContextFactory
import network.NetworkChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.log2.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object NetChangedRetryHelper {
    /**
     * Has no replay buffer, so an emission reaches only collectors active at that moment.
     */
    private val netChangedFlow = MutableSharedFlow<Unit>()
    /**
     * Starts false, so the first check that finds a network emits.
     */
    private var lastNetState: Boolean = false
    val lifecycleRefs = mutableListOf<Any>()
    private var retryJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main + CoroutineContextFactory.create())

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        // Cancelling during the 200 ms delay debounces events: three events 100 ms apart yield one
        // check 200 ms after the last.
        retryJob?.cancel()
        retryJob = scope.launch {
            delay(200L)
            // Use the cached network info, otherwise query the connectivity manager and cache a non-null result
            var networkInfo: NetworkInfo? = NetworkChangeHelper.lastNetworkInfo
            if (networkInfo == null) {
                val monitor = NetworkChangeHelper.instance
                if (monitor != null) {
                    networkInfo = try {
                        monitor.connectivityManager?.activeNetworkInfo
                    } catch (e: Exception) {
                        null
                    }
                    if (networkInfo != null) {
                        NetworkChangeHelper.lastNetworkInfo = networkInfo
                    }
                }
            }
            // Any non-null info counts as connected; its own connection flags are not checked.
            val currentNetState = networkInfo != null
            AppLogger.tag("NetChangedRetryHelper")
                .error("onNetworkChangeEvent. lastNetState: $lastNetState. newNetState: $currentNetState.")
            // Emits only on the offline-to-online edge, while staying online or losing the network
            // just updates the stored state.
            if (!lastNetState && currentNetState) {
                netChangedFlow.emit(Unit)
            }
            lastNetState = currentNetState
        }
    }
}
