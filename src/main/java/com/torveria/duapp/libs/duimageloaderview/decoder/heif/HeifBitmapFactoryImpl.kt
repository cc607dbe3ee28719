package com.torveria.duapp.libs.duimageloaderview.decoder.heif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.facebook.imagepipeline.image.EncodedImage
import java.io.InputStream

/** Decodes HEIF with the platform decoder (BitmapFactory reads HEIF from Android 9). */
class HeifBitmapFactoryImpl : HeifBitmapFactory {
    override fun decodeStream(inputStream: InputStream?, options: BitmapFactory.Options?, encodedImage: EncodedImage?): Bitmap? {
        if (inputStream == null) {
            return null
        }
        return try {
            BitmapFactory.decodeStream(inputStream, null, options)
        } catch (e: IllegalArgumentException) {
            HeifFormatDecoder.DecodeErrorReporter.reportError("platform", e)
            null
        }
    }
}
