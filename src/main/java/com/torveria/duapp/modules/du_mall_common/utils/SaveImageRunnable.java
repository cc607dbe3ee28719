/*
 * Captures every argument of SavePicUtils.saveImageToAlbum at construction so the save can be
 * posted and run later, for example on a handler or a view. The fields are final, so each run
 * repeats the same call with the same values.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SaveImageRunnable implements Runnable {
    public final ComponentActivity activity;
    public final boolean isCompressed;
    public final boolean isOriginal;
    public final LifecycleOwner lifecycleOwner;
    public final Function0 onGranted;
    public final Function1 onResult;
    public final float scale;

    public SaveImageRunnable(LifecycleOwner lifecycleOwner, boolean z, ComponentActivity componentActivity, float f2, Function0 function0, boolean z2, Function1 function1) {
        this.lifecycleOwner = lifecycleOwner;
        this.isOriginal = z;
        this.activity = componentActivity;
        this.scale = f2;
        this.onGranted = function0;
        this.isCompressed = z2;
        this.onResult = function1;
    }

    @Override
    public final void run() {
        // The arguments go in the same order the constructor received them.
        SavePicUtils.saveImageToAlbum(lifecycleOwner, isOriginal, activity, scale, onGranted, isCompressed, onResult);
    }
}
