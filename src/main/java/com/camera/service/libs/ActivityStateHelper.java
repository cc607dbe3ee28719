/*
 * Records, once at construction, whether LargeScreenUtil reports the activity's window as resized
 * and not full height; checkSupported runs the same test again whenever it is called.
 */
package com.camera.service.libs;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.torveria.duapp.common.utils.LargeScreenUtil;

import org.jetbrains.annotations.NotNull;

public final class ActivityStateHelper {
    @NotNull
    public final Activity activity;
    public final boolean supported;

    public ActivityStateHelper(@NotNull ComponentActivity componentActivity) {
        this.activity = componentActivity;
        // A snapshot that is not refreshed, so it can differ from a later checkSupported call.
        this.supported = checkSupported();
    }

    public final boolean checkSupported() {
        if (LargeScreenUtil.isWindowResized(this.activity) && !LargeScreenUtil.isFullHeight(this.activity)) {
            return true;
        }
        return false;
    }
}
