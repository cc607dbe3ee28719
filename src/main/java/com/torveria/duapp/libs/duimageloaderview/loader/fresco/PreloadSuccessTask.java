/*
 * Hands a copied bitmap, on the UI thread, to the options' bitmapCallback and bitmapConsumer.
 * Before that it checks that the resolved lifecycle owner is at least CREATED and that any
 * referenced view still exists and is available.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** [主线程] 预加载成功，在 UI 线程下回调成功回调。 */
public final class PreloadSuccessTask implements Runnable {

    public final DuRequestOptions options;
    public final CloseableImage image;
    public final Bitmap bitmap;
    public final FrescoRequestLoader loader;

    public PreloadSuccessTask(
            DuRequestOptions options,
            CloseableImage image,
            Bitmap bitmap,
            FrescoRequestLoader loader
    ) {
        this.options = options;
        this.image = image;
        this.bitmap = bitmap;
        this.loader = loader;
    }

    @Override
    public final void run() {
        LifecycleOwner lifecycleOwner = options.resolveOwner();
        // With no owner resolved, the lifecycle check is skipped. An owner in state INITIALIZED or
        // DESTROYED fails isAtLeast(CREATED), so the bitmap is dropped.
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            // 生命周期未达到 CREATED 时不再回调
            if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                return;
            }
        }
        Reference<View> viewRef = options.viewRef;
        boolean isAnimatedImage = image instanceof CloseableAnimatedImage;
        // Same view rule as the failure task: with no reference, delivery goes ahead; a cleared,
        // non-visible or detached view stops it.
        if (viewRef != null) {
            View view = viewRef.get();
            if (view == null) {
                return;
            }
            if (FrescoRequestLoader.isViewUnavailable(view)) {
                return;
            }
        }
        Function1<? super Bitmap, Unit> bitmapCallback = options.bitmapCallback;
        // Unlike CloneBitmapTask, both receivers get the same bitmap when both are set.
        if (bitmapCallback != null) {
            bitmapCallback.invoke(bitmap);
        }
        Consumer<? super Bitmap> bitmapConsumer = options.bitmapConsumer;
        if (bitmapConsumer != null) {
            bitmapConsumer.accept(bitmap);
        }
    }
}
