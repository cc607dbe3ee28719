package com.torveria.duapp.photoviewer

import android.graphics.BitmapFactory
import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import java.io.File

/**
 * Posted on the photo view once the big image's bounds are decoded: the page takes the image's
 * size (left as it was when the file can't be decoded, -1) and shows the file in the zoomable view.
 */
class DecodedBoundsRunnable(
    private val fragment: PhotoFragment,
    private val file: File,
    private val options: BitmapFactory.Options
) : Runnable {

    override fun run() {
        fragment.photoLogger.info("setBigImage. isOuting : ${fragment.isOuting}")
        // Skipped while the page is exiting or after its view is gone.
        if (fragment.isOuting || !fragment.canLoadImage()) {
            return
        }
        if (options.outWidth > 0 && options.outHeight > 0) {
            fragment.viewSize[0] = options.outWidth
            fragment.viewSize[1] = options.outHeight
        }
        fragment.binding?.pvPhotoView?.setImage(ImageSource.uri(Uri.fromFile(file)))
    }
}
