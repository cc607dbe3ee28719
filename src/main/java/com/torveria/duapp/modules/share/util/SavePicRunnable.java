/*
 * Wraps an album save as a Runnable, so it can be posted to a thread or handler, and on run starts
 * a coroutine that saves the bitmap to the album and reports the outcome through the callback.
 */
package com.torveria.duapp.modules.share.util;

import android.graphics.Bitmap;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SavePicRunnable implements Runnable {
    public final LifecycleOwner lifecycleOwner;
    public final ComponentActivity activity;
    public final Function1 callback;
    public final Bitmap bitmap;

    public SavePicRunnable(LifecycleOwner lifecycleOwner, ComponentActivity componentActivity, Function1 function1, Bitmap bitmap) {
        this.lifecycleOwner = lifecycleOwner;
        this.activity = componentActivity;
        this.callback = function1;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The coroutine lives in the owner's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed; it is scheduled at once with no extra context, and the suspend
        // saveImageToAlbumAndNotify receives the continuation.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SaveImageToAlbumAndNotifyKt.saveImageToAlbumAndNotify(
                        this.activity, this.callback, this.bitmap, continuation));
    }
}
