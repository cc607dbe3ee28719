/*
 * Decodes HEIF data into a Bitmap with the native libheif bindings, behind the `HeifBitmapFactory`
 * interface. A bounds-only request is handed to the platform decoder. Any other request drains the
 * stream into memory, then `decodeAliyun` picks a 565 or default-config native call and scales by
 * `1/inSampleSize`. Failures are reported through `HeifFormatDecoder.DecodeErrorReporter` and
 * produce a null bitmap.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.heif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.aliyun.libheif.HeifInfo
import com.aliyun.libheif.HeifNative
import com.facebook.common.internal.Closeables
import com.facebook.common.internal.DoNotStrip
import com.facebook.imagepipeline.image.EncodedImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Heif 阿里引擎 Bitmap 创建
 */
@DoNotStrip
class HeifBitmapAliyunFactoryImpl : HeifBitmapFactory {

    companion object {
        @JvmStatic
        fun decodeAliyun(bytes: ByteArray, options: BitmapFactory.Options?): Bitmap? {
            // Null options or an `inSampleSize` of 0 become 1, giving scale 1.0. An `inSampleSize`
            // of 4 gives scale 0.25, and the division is never by zero.
            val sampleSize = (options?.inSampleSize ?: 0).coerceAtLeast(1)

            val heifInfo = HeifInfo()

            HeifNative.getInfo(heifInfo, bytes.size, bytes)

            // The 565 variant is used only when the options ask for RGB_565 explicitly; null
            // options or any other config take `toBitmap`.
            return if (options?.inPreferredConfig == Bitmap.Config.RGB_565) {
                HeifNative.toBitmap565(
                    bytes.size, bytes, 1F / sampleSize.toFloat()
                )
            } else {
                HeifNative.toBitmap(
                    bytes.size, bytes, 1F / sampleSize.toFloat()
                )
            }
        }
    }

    override fun decodeStream(
        inputStream: InputStream?, options: BitmapFactory.Options?, encodedImage: EncodedImage?
    ): Bitmap? {
        // Always returns null on this path; the caller reads `outWidth` and `outHeight` from
        // `options`.
        if (options?.inJustDecodeBounds == true) {
            // The bounds come from the platform decoder, which reads the HEIF header.
            BitmapFactory.decodeStream(inputStream, null, options)
            return null

        }


        val os = ByteArrayOutputStream()
        try {
            val data = ByteArray(8 * 1024)
            var len: Int
            // Reads in 8 KB chunks until end of stream. A null stream throws here, and the catch
            // below reports it.
            while (inputStream!!.read(data).also { len = it } != -1) {
                os.write(data, 0, len)
            }
            val bytes = os.toByteArray()
            // An empty stream returns null without a native call and without an error report.
            if (bytes.isEmpty()) {
                return null
            }
            val heifInfo = HeifInfo()

            HeifNative.getInfo(heifInfo, bytes.size, bytes)
            return decodeAliyun(bytes, options)

        } catch (e: Throwable) {
            // Any Throwable, including an OutOfMemoryError from buffering or from native code, is
            // reported under HeifDecodeError, and the method then returns null.
            HeifFormatDecoder.DecodeErrorReporter.reportError("", e)
        } finally {
            try {
                // Closes only the byte buffer. The input stream belongs to the caller
                // (`HeifFormatDecoder` closes it with `use`).
                Closeables.close(os, true)
            } catch (e: IOException) {
            }

        }

        return null
    }
}
