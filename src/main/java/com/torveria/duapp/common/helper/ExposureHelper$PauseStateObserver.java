/*
 * A lifecycle observer whose onPause is bound to the ON_PAUSE event of any lifecycle it is added
 * to.
 */
package com.torveria.duapp.common.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

class ExposureHelper$PauseStateObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Always fails with a NullPointerException when invoked
        throw null;
    }
}
