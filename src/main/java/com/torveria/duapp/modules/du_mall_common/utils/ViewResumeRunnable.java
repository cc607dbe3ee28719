/*
 * Hooks a ViewResumeEventHelper to the lifecycle owner found for a view, after first counting one
 * expected event under the key lifecycle_to_resume. When no owner is found, nothing changes.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.common.extension.ViewLifecycleHelper;

public final class ViewResumeRunnable implements Runnable {
    public final View view;

    public final ViewResumeEventHelper helper;

    public ViewResumeRunnable(View view, ViewResumeEventHelper viewResumeEventHelper) {
        this.view = view;
        this.helper = viewResumeEventHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LifecycleOwner owner = ViewLifecycleHelper.findLifecycleOwner(this.view);
        if (owner != null) {
            ViewResumeEventHelper viewResumeEventHelper = this.helper;
            viewResumeEventHelper.expectedEventCount++;
            String str = "lifecycle_to_resume";
            viewResumeEventHelper.eventStates.put(str, null);
            viewResumeEventHelper.dispatchResumeEvent(str, false);
            // Added last because a Lifecycle replays the owner's current state to a new observer
            // at once, so the count and the key are already in place when those callbacks arrive.
            owner.getLifecycle().addObserver(viewResumeEventHelper);
        }
    }
}
