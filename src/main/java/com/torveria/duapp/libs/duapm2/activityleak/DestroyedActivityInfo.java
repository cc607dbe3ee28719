package com.torveria.duapp.libs.duapm2.activityleak;

import android.app.Activity;

import java.lang.ref.WeakReference;

import page.leak.DestroyedObjectInfo;

/**
 * A destroyed activity the leak task watches: its reference key, a weak reference to it (cleared
 * once it is collected), its class name and how many activities had been created when it was
 * destroyed, so detection can tell how many were created since.
 */
public final class DestroyedActivityInfo extends DestroyedObjectInfo {
    public final String mKey;
    public final WeakReference<Activity> mActivityRef;
    public final String mActivityName;
    public final long mLastCreatedActivityCount;

    public DestroyedActivityInfo(String key, Activity activity, String activityName, long lastCreatedActivityCount) {
        this.mKey = key;
        this.mActivityRef = new WeakReference<>(activity);
        this.mActivityName = activityName;
        this.mLastCreatedActivityCount = lastCreatedActivityCount;
    }

    @Override
    public String getInstanceName() {
        return mActivityName;
    }

    @Override
    public boolean isRefExists() {
        return mActivityRef.get() != null;
    }
}
