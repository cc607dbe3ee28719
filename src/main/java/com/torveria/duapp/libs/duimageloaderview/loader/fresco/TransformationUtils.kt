package com.torveria.duapp.libs.duimageloaderview.loader.fresco

import android.graphics.Bitmap
import com.facebook.imagepipeline.image.CloseableAnimatedImage
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize

/**
 * Copies a decoded image out of Fresco's pooled memory into a Bitmap that the caller owns, so
 * bitmap callbacks keep it after the pipeline's reference is closed. A static image is copied; an
 * animated one has frame [frameIndex] rendered (its preview frame when the index is out of range).
 * With a size whose sides are both above 0 the copy is scaled to it.
 */
object TransformationUtils {

    @JvmStatic
    fun copy(image: CloseableImage?, frameIndex: Int, size: ImageSize?, mutable: Boolean): Bitmap? =
        BitmapCloner.cloneBitmap(image, frameIndex, size, mutable)

    object BitmapCloner {

        @JvmStatic
        fun cloneBitmap(image: ImageInfo?, frameIndex: Int, size: ImageSize?, mutable: Boolean): Bitmap? {
            if (image !is CloseableImage || image.isClosed) {
                return null
            }
            val copy = when (image) {
                is CloseableBitmap -> image.underlyingBitmap.let {
                    it.copy(it.config ?: Bitmap.Config.ARGB_8888, mutable)
                }
                is CloseableAnimatedImage -> renderFrame(image, frameIndex)
                else -> null
            } ?: return null
            if (size == null || size.width <= 0 || size.height <= 0
                || (size.width == copy.width && size.height == copy.height)
            ) {
                return copy
            }
            val scaled = Bitmap.createScaledBitmap(copy, size.width, size.height, true)
            if (scaled !== copy) {
                copy.recycle()
            }
            return scaled
        }

        private fun renderFrame(image: CloseableAnimatedImage, frameIndex: Int): Bitmap? {
            val result = image.imageResult ?: return null
            val animated = result.image
            val index = if (frameIndex in 0 until animated.frameCount) frameIndex else result.frameForPreview
            val bitmap = Bitmap.createBitmap(animated.width, animated.height, Bitmap.Config.ARGB_8888)
            val frame = animated.getFrame(index)
            try {
                frame.renderFrame(animated.width, animated.height, bitmap)
            } finally {
                frame.dispose()
            }
            return bitmap
        }
    }
}
