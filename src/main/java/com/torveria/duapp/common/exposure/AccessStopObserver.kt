/*
 * Lifecycle observer whose onPause runs when its owner pauses, through the ON_PAUSE annotation;
 * the method body is empty.
 */
package com.torveria.duapp.common.exposure

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class AccessStopObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {

    }

}
