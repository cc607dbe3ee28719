/*
 * Lifecycle observer built around an update's JSON info. onCreate reads updateId and updateType
 * from it, using empty strings when the info is null; the remaining callbacks only fall through to
 * the interface defaults.
 */
package com.torveria.duapp.common.helper.update;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

class DuInstallNotifierNew$1 implements DefaultLifecycleObserver {
    public final JSONObject updateInfo;

    /**
     * The info may be null; onCreate checks for null before each read.
     */
    public DuInstallNotifierNew$1(JSONObject updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        JSONObject info = this.updateInfo;
        String updateType = "";
        // optString gives an empty string for a missing key, so both values end up as non-null
        // strings.
        String updateId = info != null ? info.optString("updateId") : "";
        if (info != null) {
            updateType = info.optString("updateType");
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}
