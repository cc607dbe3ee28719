/*
 * Adapts ImageCapture's save callback to two lambdas: a save passes the file from the output
 * options to successCallback, and an error passes its message or a fixed fallback.
 */
package com.camera.service.libs

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

class TakePhotoToFileCallback(
    private val successCallback: (File?) -> Unit,
    private val outputOptions: ImageCapture.OutputFileOptions,
    private val errorCallback: (String) -> Unit,
) : ImageCapture.OnImageSavedCallback {

    override fun onError(exception: ImageCaptureException) {
        errorCallback(exception.message ?: "takePhoto error")
    }

    override fun onImageSaved(results: ImageCapture.OutputFileResults) {
        successCallback(outputOptions.file)
    }
}
