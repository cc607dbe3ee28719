/*
 * Runs off the main thread to copy a bitmap out of a decoded image reference. The copy goes to a
 * PreloadSuccessTask on the UI thread. This task owns the reference it is given and closes it
 * whether or not a copy was made.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import android.graphics.Bitmap;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

/** [线程池] 桥接 Bitmap */
public final class BitmapTransformTask implements Runnable {

    public final CloseableReference<CloseableImage> imageReference;
    public final DuRequestOptions options;
    public final FrescoRequestLoader loader;

    public BitmapTransformTask(
            CloseableReference<CloseableImage> imageReference,
            DuRequestOptions options,
            FrescoRequestLoader loader
    ) {
        this.imageReference = imageReference;
        this.options = options;
        this.loader = loader;
    }

    @Override
    public final void run() {
        // For an invalid (already closed) reference, no success task is posted and no failure is
        // reported here.
        if (imageReference.isValid()) {
            CloseableImage image = imageReference.get();
            Bitmap bitmap = TransformationUtils.BitmapCloner.cloneBitmap(
                    image,
                    options.retryCount,
                    options.size,
                    options.pending
            );
            if (bitmap != null) {
                UiThreadImmediateExecutorService service = UiThreadImmediateExecutorService.getInstance();
                service.execute(new PreloadSuccessTask(options, image, bitmap, loader));
            }
        }
        // Runs on every path, so the reference handed over by the subscriber is released once the
        // copy attempt ends; the success task receives only the image and the copied bitmap.
        CloseableReference.closeSafely(imageReference);
    }
}
