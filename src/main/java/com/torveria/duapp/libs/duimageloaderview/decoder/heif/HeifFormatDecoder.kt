/*
 * Decodes HEIF images for the image pipeline and wraps the result as a closeable static bitmap.
 * `decode` chooses a `HeifBitmapFactory`; because `isUseAliHeifDecoder` returns false, that is
 * `sBitmapFactory`. It rewinds the encoded stream and decodes it without probing bounds. If that
 * yields null, it optionally reports a DecodeError, and on API 27 and above it retries with the
 * platform `BitmapFactory` after a bounds probe. Rotation and EXIF orientation are carried over
 * only when `autoHeifAdaptRotate` is on and the factory is a `HeifBitmapFactoryImpl`. When there
 * is no stream at all, decoding goes to the pipeline's default decoder, read by reflection.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.heif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import com.facebook.common.internal.Closeables
import com.facebook.common.logging.FLog
import com.facebook.common.references.ResourceReleaser
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.decoder.DefaultImageDecoder
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.image.QualityInfo
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import java.io.IOException
import java.lang.reflect.Field

class HeifFormatDecoder : ImageDecoder {
    companion object {
        /**
         * Same reflective lookup as the APNG decoder; it runs only when an encoded image has no
         * input stream.
         */
        private val decoderInstance: DefaultImageDecoder by lazy {
            val p = ImagePipelineFactory.getInstance()
            val field: Field =
                ImagePipelineFactory::class.java.getDeclaredField("mImageDecoder")
            field.isAccessible = true
            field[p] as DefaultImageDecoder
        }
        /**
         * These are mutable statics, so assigning a new factory changes decoding for every
         * instance from the next call on.
         */
        var sBitmapFactory: HeifBitmapFactory = HeifBitmapFactoryImpl()
        var sAliHeifBitmapFactory: HeifBitmapFactory = HeifBitmapAliyunFactoryImpl()
    }
    /**
     * Probes the header on a stream taken from `encodedImage` and, on success, turns the same
     * options into full-decode options. On failure it reads up to 64 leading bytes into the
     * exception message and throws IllegalArgumentException, which propagates out of `decode`.
     */
    private fun getDecodeOptionsHasDecodeBound(
        encodedImage: EncodedImage, bitmapConfig: Bitmap.Config?
    ): BitmapFactory.Options? {
        val options = BitmapFactory.Options()
        options.inSampleSize = encodedImage.sampleSize
        options.inJustDecodeBounds = true
        // 仅解码边界以获取宽高
        BitmapFactory.decodeStream(encodedImage.inputStream, null, options)
        // `BitmapFactory` leaves width and height at -1 when it cannot parse the header, which is
        // the failure case here.
        if (options.outWidth != -1 && options.outHeight != -1) {
            options.inJustDecodeBounds = false
            options.inDither = true
            options.inPreferredConfig = bitmapConfig
            options.inMutable = true
            return options
        } else {
            val stream = encodedImage.inputStream
            val readBounds = ByteArray(64)
            try {
                stream?.read(readBounds)
            } catch (e: IOException) {
                FLog.w("DefaultImageDecoder", e, "read encode Image 64 byte")
            } finally {
                try {
                    Closeables.close(stream, true)
                } catch (e: IOException) {
                }

            }
            throw IllegalArgumentException(
                "" + encodedImage.imageFormat.name + ":" + readBounds.contentToString()
            )
        }
    }

    /**
     * Builds full-decode options straight away without touching the stream; the sample size is
     * copied from the encoded image.
     */
    private fun getDecodeOptionsNoDecodeBound(
        encodedImage: EncodedImage, bitmapConfig: Bitmap.Config?
    ): BitmapFactory.Options? {
        val options = BitmapFactory.Options()
        options.inSampleSize = encodedImage.sampleSize
        options.inDither = true
        options.inPreferredConfig = bitmapConfig
        options.inMutable = true
        return options
    }

    private fun isUseAliHeifDecoder(encodeImage: EncodedImage?): Boolean {
        // 暂不启用阿里实现
        return false
    }

    @Throws(IOException::class)
    override fun decode(encodedImage: EncodedImage, length: Int, qualityInfo: QualityInfo, options: ImageDecodeOptions): CloseableImage {
        val bitmapRecycler: HeifBitmapFactory =
            if (isUseAliHeifDecoder(encodedImage)) sAliHeifBitmapFactory else sBitmapFactory
        val inputStream = encodedImage.inputStream
        if (inputStream != null) {
            inputStream.use {
                // Rewinds so the factory reads from the first byte.
                inputStream.reset()
                var bitmap = bitmapRecycler.decodeStream(
                    inputStream, getDecodeOptionsNoDecodeBound(
                        encodedImage, if (DuImageGlobalConfig.useDecodeOptionsBitmapConfig) {
                            options.bitmapConfig
                        } else {
                            Bitmap.Config.ARGB_8888
                        }
                    ),
                    encodedImage
                )
                if (bitmap == null && DuImageGlobalConfig.enableDecodeNullBitmapReport) {
                    // This compares the simple class name, so a subclass of
                    // `HeifBitmapFactoryImpl` reports false here, while the `is` check used for
                    // rotation accepts it.
                    val isHeifImpl =
                        bitmapRecycler.javaClass.simpleName == "HeifBitmapFactoryImpl"
                    FLog.w(
                        "DecodeNullBitmap", "BytesHeif: " + isHeifImpl
                    )
                    DuBpm.BpmReporter.report(
                        DuBpm.Section.DecodeError, mapOf(
                            "String1" to isHeifImpl.toString()
                        )
                    )
                }
                // The retry runs only on API 27 and above. It uses `options.bitmapConfig`
                // directly, regardless of the global config flag.
                if (bitmap == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    inputStream.reset()
                    val optionsHasDecodeBound = getDecodeOptionsHasDecodeBound(encodedImage, options.bitmapConfig)
                    // The stream is reset both before and after the bounds probe, so the retry
                    // decodes from the start.
                    inputStream.reset()
                    bitmap = BitmapFactory.decodeStream(inputStream, null, optionsHasDecodeBound)
                }

                // When this is false, rotation and orientation are passed as 0, so the bitmap is
                // shown as decoded.
                val adaptRotate: Boolean =
                    (DuImageGlobalConfig.autoHeifAdaptRotate && bitmapRecycler is HeifBitmapFactoryImpl)

                // `bitmap` can still be null here if both attempts failed; it is passed on as is.
                return CloseableHeifBitmap(
                    bitmap,
                    SimpleBitmapReleaser.getInstance(),
                    ImmutableQualityInfo.FULL_QUALITY,
                    if (adaptRotate) encodedImage.rotationAngle else 0,
                    if (adaptRotate) encodedImage.exifOrientation else 0
                )
            }
        } else {
            // A missing stream skips HEIF handling entirely and uses the pipeline's static
            // decoder.
            return decoderInstance.decodeStaticImage(encodedImage, options)
        }
    }

    /**
     * Adds no behavior to `CloseableStaticBitmap`; only the type differs.
     */
    class CloseableHeifBitmap: CloseableStaticBitmap {
        constructor(
            bitmap: Bitmap?,
            resourceReleaser: ResourceReleaser<Bitmap?>?,
            qualityInfo: QualityInfo?,
            rotationAngle: Int,
            exifOrientation: Int
        ) : super(bitmap, resourceReleaser, qualityInfo, rotationAngle, exifOrientation) {
        }
    }

    object DecodeErrorReporter {
        /**
         * Also called by the Aliyun factory. `playLogo` is sent as "type", and the full stack
         * trace goes both into the report and into the error log.
         */
        fun reportError(
            playLogo: String, e: Throwable
        ) {
            val stackTraceString = Log.getStackTraceString(e)
            DuBpm.BpmReporter.report(
                DuBpm.Section.HeifDecodeError, mapOf(
                "type" to playLogo,
                "method" to "decodeStream",
                "message" to (e.message ?: ""),
                "stack" to stackTraceString
            ))
            FLog.e(
                "HeifFormatDecoder",
                "$playLogo HeifFormatDecoder.decodeStream find exception:$stackTraceString"
            )
        }
    }
}
