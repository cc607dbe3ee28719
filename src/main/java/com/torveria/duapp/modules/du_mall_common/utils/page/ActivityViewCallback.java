/*
 * Page callback bound to an activity: it reports the activity's lifecycle as its own and registers
 * with that lifecycle when constructed.
 */
package com.torveria.duapp.modules.du_mall_common.utils.page;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class ActivityViewCallback extends PageViewCallback implements LifecycleOwner {

    @NonNull
    public final AppCompatActivity activity;

    public ActivityViewCallback(@NonNull final AppCompatActivity activity) {
        this.activity = activity;
        // activity must be assigned first, because getLifecycle reads it.
        observe(getLifecycle());
    }

    @Override
    @NonNull
    public final Lifecycle getLifecycle() {
        return this.activity.getLifecycle();
    }
}
