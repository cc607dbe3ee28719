package com.torveria.duapp.libs.duimageloaderview.decoder.heif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.facebook.imagepipeline.image.EncodedImage
import java.io.InputStream

/** Turns HEIF bytes into a Bitmap for HeifFormatDecoder; null when the stream cannot be decoded. */
interface HeifBitmapFactory {
    fun decodeStream(inputStream: InputStream?, options: BitmapFactory.Options?, encodedImage: EncodedImage?): Bitmap?
}
