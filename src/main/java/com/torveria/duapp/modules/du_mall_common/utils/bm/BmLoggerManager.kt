/*
 * Lifecycle observer whose create, start, resume, pause and stop callbacks only forward to the
 * empty DefaultLifecycleObserver defaults, while onDestroy has an empty body.
 */
package com.torveria.duapp.modules.du_mall_common.utils.bm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BmLoggerManager : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Unlike the other callbacks, this one does not call super.
     */
    override fun onDestroy(owner: LifecycleOwner) {
    }
}
