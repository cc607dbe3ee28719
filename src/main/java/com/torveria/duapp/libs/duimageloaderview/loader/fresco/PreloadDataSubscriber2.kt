/*
 * Receives the outcome of one Fresco preload and reports it through FrescoRequestLoader's static
 * notify methods. On success it also increments the loader's success count, records the request
 * and stores a bitmap in the shared bitmapRef. The success, failure and cancellation paths each
 * end with latch.countDown(), so a thread waiting on the latch can continue once the preload
 * settles.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.image.CloseableImage
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class PreloadDataSubscriber2(
    private val loader: FrescoRequestLoader,
    private val options: DuRequestOptions,
    private val callerContext: CallerContextEntity,
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
    private val latch: CountDownLatch
) : BaseDataSubscriber<CloseableReference<CloseableImage>>() {
    override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        // Only a finished result is handled. Any intermediate result goes down the failure path,
        // which counts the latch down as well.
        if (!dataSource.isFinished) {
            onFailureImpl(dataSource)
            return
        }
        val result = dataSource.result
        // A null reference, or one that is no longer valid, is also reported as a failure.
        if (result == null || !result.isValid) {
            onFailureImpl(dataSource)
            return
        }
        try {
            loader.successCount.incrementAndGet()
            loader.recordRequest(options)
            FrescoRequestLoader.notifyPreloadSuccess(loader,callerContext,
                result.get(),
                options.apmCallback,
                dataSource.extras
            )
            // This runs inside the try, before finally closes result, so the image is still valid
            // while it is read.
            bitmapRef.element = TransformationUtils.copy(
                result.get(), options.retryCount,
                options.size, options.pending
            )
        } finally {
            // Releases the pipeline reference even if notifying or building the bitmap throws.
            CloseableReference.closeSafely(result)
        }
        latch.countDown()
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        // failureCause may be null, which gives the message "preloadFailed null".
        val dataSourceCause = dataSource.failureCause
        FrescoRequestLoader.notifyPreloadFailed(
            loader,callerContext,
            Throwable( "preloadFailed " + dataSourceCause?.message),
            options.apmCallback
        )
        latch.countDown()
    }

    override fun onCancellation(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        // Calls the base class first, then reports cancellation as a failure with a fixed message.
        super.onCancellation(dataSource)
        FrescoRequestLoader.notifyPreloadFailed(loader,callerContext,
            Throwable("dataSource Cancel"),
            options.apmCallback)
        latch.countDown()
    }
}
