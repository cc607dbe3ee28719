/*
 * Decodes PNG-family data as animated APNG when possible and otherwise falls back to the image
 * pipeline's own static decoder. `decode` copies the whole pooled buffer into a byte array, checks
 * for an APNG signature, then builds an `ApngImage` and decodes its drawable eagerly. A non-APNG
 * input, a decode exception or a forced-static request all end in
 * `DefaultImageDecoder.decodeStaticImage`. That default decoder is taken by reflection from the
 * pipeline factory's private `mImageDecoder` field the first time it is needed.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable

import com.facebook.common.logging.FLog
import com.facebook.common.references.CloseableReference
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.decoder.DefaultImageDecoder
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.QualityInfo
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode.APNGParser
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode.PositionInputStream
import java.io.ByteArrayInputStream
import java.lang.reflect.Field

/**
 * apng 解码, 先考虑 apng, 然后再使用 inner-decoder 解析
 */
internal class APNGImageDecoder : ImageDecoder {

    companion object {

        /**
         * Runs on first use, so `ImagePipelineFactory` must already be initialized. If the private
         * field is not found, `getDeclaredField` throws `NoSuchFieldException` at that moment.
         */
        val decoderInstance: Lazy<DefaultImageDecoder> = lazy {
            val p = ImagePipelineFactory.getInstance()
            val field: Field =
                ImagePipelineFactory::class.java.getDeclaredField("mImageDecoder")
            field.isAccessible = true
            return@lazy field[p] as DefaultImageDecoder
        }
    }

    override fun decode(
        encodedImage: EncodedImage,
        length: Int,
        qualityInfo: QualityInfo,
        options: ImageDecodeOptions
    ): CloseableImage? {
        val format = encodedImage.imageFormat
        // Relabelling the format as PNG sends the data down the static PNG path and skips APNG
        // detection entirely.
        if (options.forceStaticImage) {
            encodedImage.imageFormat = DefaultImageFormats.PNG
            return decoderInstance.value.decodeStaticImage(encodedImage, options)
        }
        FLog.d("apng-decoder", "$format,$length")
        val image: ApngImage?
        val closeable = encodedImage.byteBufferRef
        try {
            val pooledByteBuffer = closeable.get()
            val size = pooledByteBuffer.size()
            // Copies the entire encoded payload: a 2 MB file allocates a 2 MB array before any
            // parsing starts.
            val buffer = ByteArray(size)
            pooledByteBuffer.read(0, buffer, 0, size)
            val data = ByteArrayInputStream(buffer)
            data.use {
                // The signature check reads from `data`, and the `ApngImage` gets its own new
                // `PositionInputStream` wrapped around the same `data`.
                image = if (APNGParser.isAPNG(PositionInputStream(data))) {
                    try {
                        val duAnimatedDrawable =
                            ApngImage(PositionInputStream(data), options)
                        // Decoding here, inside the try, means frame errors fall back to static
                        // decoding now instead of surfacing later at draw time.
                        duAnimatedDrawable.decodeDrawable(options)
                        duAnimatedDrawable
                    } catch (e: Exception) {
                        // 解码失败时仅输出日志, 回退到静态图解码
                        FLog.e("apng-decoder", "")
                        null
                    }
                } else {
                    // 如果非 apng ,就走静态图的之前的pipeline
                    encodedImage.imageFormat = DefaultImageFormats.PNG
                    // A null result here is what makes the final line choose the static decoder.
                    null
                }
            }
        } finally {
            CloseableReference.closeSafely(closeable)
        }
        // Both fallback branches leave `image` null and end here. The static decoder reads from
        // `encodedImage`, not from the array copied above.
        return image ?: decoderInstance.value.decodeStaticImage(encodedImage, options)
    }
}
