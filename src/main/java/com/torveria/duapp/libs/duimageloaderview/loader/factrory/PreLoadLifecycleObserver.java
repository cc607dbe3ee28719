package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Added by PreLoadEnqueueTask for a preload whose options name a lifecycle owner: when the owner
 * is destroyed before the preload left the queue, the preload is dropped.
 */
public final class PreLoadLifecycleObserver implements LifecycleEventObserver {

    public final PreLoadEntry<?> entry;

    public PreLoadLifecycleObserver(PreLoadEntry<?> entry) {
        this.entry = entry;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LoadFactory.preLoadRequests.queue.remove(entry);
            source.getLifecycle().removeObserver(this);
        }
    }
}
