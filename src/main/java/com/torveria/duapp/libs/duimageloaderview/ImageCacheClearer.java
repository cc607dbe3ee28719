/*
 * Runnable that clears an ImagePipeline's caches when run: memory caches only when clearAll is
 * false, otherwise every cache.
 */
package com.torveria.duapp.libs.duimageloaderview;

import com.facebook.imagepipeline.core.ImagePipeline;

public final class ImageCacheClearer implements Runnable {
    public final boolean clearAll;
    public final ImagePipeline imagePipeline;

    public ImageCacheClearer(ImagePipeline imagePipeline) {
        // The only constructor sets clearAll to true, so run takes the clearCaches branch.
        this.clearAll = true;
        this.imagePipeline = imagePipeline;
    }

    @Override
    public final void run() {
        if (!this.clearAll) {
            this.imagePipeline.clearMemoryCaches();
        } else {
            this.imagePipeline.clearCaches();
        }
    }
}
