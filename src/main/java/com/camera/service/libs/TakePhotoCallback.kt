/*
 * Turns a photo that ImageCapture saved into an in-memory stream into a Bitmap. onImageSaved
 * decodes the stream's bytes, rotates and flips them as EXIF says and hands the result to
 * bitmapCallback. A capture or decode failure goes to errorCallback instead.
 */
package com.camera.service.libs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.utils.Exif
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class TakePhotoCallback(
    private val outputStream: ByteArrayOutputStream,
    private val errorCallback: (String) -> Unit,
    private val service: CameraService,
    private val bitmapCallback: (Bitmap) -> Unit
) : ImageCapture.OnImageSavedCallback {
    override fun onError(exception: ImageCaptureException) {
        errorCallback(exception.message ?: "takePhoto error")
    }

    override fun onImageSaved(results: ImageCapture.OutputFileResults) {
        // Reads the stream passed in, so the capture must have written into this same stream.
        // BitmapFactory ignores EXIF orientation, hence the manual matrix below.
        val byteArray = outputStream.toByteArray()
        val exif = Exif.createFromInputStream(ByteArrayInputStream(byteArray))
        var bitmap: Bitmap? = byteArray.let {
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }
        if (bitmap == null) {
            errorCallback("bitmap decode is null.")
            return
        }
        val isSmallScreenCameraX =
            exif.orientation != 0 && service.isRotationEnabled()
                    && service.windowState?.checkSupported() == true
        if (exif.rotation != 0 || isSmallScreenCameraX || exif.isFlippedVertically || exif.isFlippedHorizontally) {
            val width: Int = bitmap.width
            val height: Int = bitmap.height
            val matrix = Matrix()
            matrix.postRotate(exif.rotation.toFloat())
            // Adds a turn on top of the EXIF rotation only after more than one start; e.g.
            // orientation 2 with rotation 90 rotates 270 in all. Other orientation values add
            // nothing.
            if (isSmallScreenCameraX && service.startCount > 1) {
                when (exif.orientation) {
                    1 -> matrix.postRotate(90f)
                    2 -> matrix.postRotate(180f)
                    3 -> matrix.postRotate(270f)
                }
            }

            if (exif.isFlippedVertically) {
                matrix.postScale(1f, -1f)
            }
            if (exif.isFlippedHorizontally) {
                matrix.postScale(-1f, 1f)
            }
            val rotatedBitmap: Bitmap =
                Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            // createBitmap can return the source itself, which must not be recycled.
            if (bitmap != rotatedBitmap) {
                bitmap.recycle()
            }
            bitmap = rotatedBitmap
        }
        bitmapCallback.invoke(bitmap)
    }
}
