/*
 * Collects string tracking parameters for a pop. When an observed lifecycle reaches ON_DESTROY, it
 * stamps a destroy time, sends the parameters as the evnelor_monitor_info event and then clears
 * them.
 */
package com.torveria.duapp.common.evnelor.track

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.torveria.duapp.libs.bpm.BM

class PopTrackViewModel : ViewModel(), LifecycleEventObserver {

    val trackParams = hashMapOf<String, String>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (trackParams.size > 0) {
                // Without a popId nothing is sent, and the collected parameters are kept.
                trackParams["popId"] ?: return
                // elapsedRealtime counts milliseconds since boot, so this value can only be
                // compared with other elapsedRealtime stamps.
                trackParams["pageDestroyTime"] = SystemClock.elapsedRealtime().toString()
                BM.growth().sendEvent("evnelor_monitor_info", trackParams)
                trackParams.clear()
            }
        }
    }
}
