/*
 * After a clear, schedules an ImageCacheClearer on the image pipeline's background executor, so
 * the image caches are cleared off the calling thread.
 */
package com.torveria.duapp.common.base.delegate.clear

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.torveria.duapp.disk.clear.DefaultDiskCacheClear
import com.torveria.duapp.libs.duimageloaderview.ImageCacheClearer
import com.torveria.duapp.libs.duimageloaderview.initialization.DuImageInitializer

internal class DefaultCacheClear : DefaultDiskCacheClear() {

    override fun onCleared(context: Context) {
        // Skipped when the image loader was never initialized, so the pipeline factory is not
        // touched before setup.
        if (DuImageInitializer.initialized) {
            val imagePipeline = Fresco.getImagePipelineFactory().imagePipeline
            imagePipeline.config.executorSupplier
                .forBackgroundTasks()
                .execute(ImageCacheClearer(imagePipeline))
        }
    }
}
