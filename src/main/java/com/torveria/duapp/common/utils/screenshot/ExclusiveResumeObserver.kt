/*
 * Records, in epoch seconds, when an observed owner resumes, in
 * ScreenShotUtils.exclusiveResumeTimes, and deletes that entry on pause or destroy.
 */
package com.torveria.duapp.common.utils.screenshot

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ExclusiveResumeObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Every instance writes the same null key, so the most recent resume overwrites any
            // earlier one.
            ScreenShotUtils.exclusiveResumeTimes[null] = System.currentTimeMillis() / 1000
        }
        if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            ScreenShotUtils.exclusiveResumeTimes.remove(null)
        }
    }
}
