/*
 * Copies a bitmap from image info using the options' retry count, size and pending setting. The
 * copy is delivered on the UI thread; if no copy can be made, failure is reported through the
 * controller listener for the given url.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import android.graphics.Bitmap;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.imagepipeline.image.ImageInfo;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;

/** 复制出 Bitmap，成功时在 UI 线程回调，失败时分发失败回调。 */
public final class CloneBitmapTask implements Runnable {

    public final ImageInfo imageInfo;
    public final DuDrawableOptions options;
    public final FrescoViewLoader.FrescoControllerListener callback;
    public final String url;

    public CloneBitmapTask(
            ImageInfo imageInfo,
            DuDrawableOptions options,
            FrescoViewLoader.FrescoControllerListener callback,
            String url
    ) {
        this.imageInfo = imageInfo;
        this.options = options;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public final void run() {
        // A null result means no copy could be made; that case goes to the failure branch and
        // nothing is posted to the UI thread.
        Bitmap clonedBitmap = TransformationUtils.BitmapCloner.cloneBitmap(
                imageInfo,
                options.retryCount,
                options.size,
                options.pending
        );
        if (clonedBitmap != null) {
            UiThreadImmediateExecutorService service = UiThreadImmediateExecutorService.getInstance();
            // The copy goes to bitmapCallback, or to bitmapConsumer when there is none.
            service.execute(() -> {
                if (options.bitmapCallback != null) {
                    options.bitmapCallback.invoke(clonedBitmap);
                } else if (options.bitmapConsumer != null) {
                    options.bitmapConsumer.accept(clonedBitmap);
                }
            });
        } else {
            // Failure dispatch runs on the calling thread, not through the UI executor as the
            // success path does.
            final Throwable throwable = new Throwable("can not return cloned  CloseableAnimatedImage");
            callback.dispatchFailureCallbacks(url, throwable);
        }
    }
}
