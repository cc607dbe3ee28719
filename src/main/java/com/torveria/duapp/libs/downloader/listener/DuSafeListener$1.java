/*
 * Lifecycle observer whose cancelDownload method is bound to the owner's ON_DESTROY event.
 */
package com.torveria.duapp.libs.downloader.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

class DuSafeListener$1 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cancelDownload() {
        throw null;
    }
}
