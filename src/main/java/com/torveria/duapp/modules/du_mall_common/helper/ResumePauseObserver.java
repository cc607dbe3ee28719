/*
 * Mirrors the resumed state of a lifecycle owner into MiniStorage.isLifecycleActive, then asks the
 * target to refresh its visibility each time the flag changes.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumePauseObserver implements LifecycleEventObserver {
    public final MiniStorage target;

    public ResumePauseObserver(MiniStorage pmCountDownHelper) {
        this.target = pmCountDownHelper;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The flag is written before updateVisibility, so the refresh sees the new state. Events
        // other than resume and pause are ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            this.target.isLifecycleActive = true;
            this.target.updateVisibility();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            this.target.isLifecycleActive = false;
            this.target.updateVisibility();
        }
    }
}
