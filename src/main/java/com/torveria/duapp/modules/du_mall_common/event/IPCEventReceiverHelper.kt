/*
 * Lifecycle observer tied to ON_CREATE and ON_DESTROY of its owner. On create it builds an
 * IntentFilter for the "action_ipc_event_bus" action, with a separate branch for API level 33
 * (TIRAMISU) and above.
 */
package com.torveria.duapp.modules.du_mall_common.event

import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 处理跨进程事件
 */
class IPCEventReceiverHelper : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentFilter("action_ipc_event_bus")
            throw NullPointerException()
        }
        IntentFilter("action_ipc_event_bus")
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }
}
