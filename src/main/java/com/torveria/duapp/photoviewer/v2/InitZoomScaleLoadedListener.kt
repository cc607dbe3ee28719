/*
 * Callback given the original image file: it records the image's pixel size on the fragment unless
 * useOrientOpt is on, then shows the file in the photo view.
 */
package com.torveria.duapp.photoviewer.v2

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * 原图文件就绪后加载原图。
 */
internal class InitZoomScaleLoadedListener(private val fragment: PhotoFragmentV2) :
    (File) -> Unit {

    override fun invoke(file: File) {
        val optBitmap = BitmapFactory.Options()
        // Only the file header is read, so outWidth and outHeight are filled without allocating a
        // bitmap.
        optBitmap.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, optBitmap)
        fragment.run {
            if (!useOrientOpt) {
                imageSize[0] = optBitmap.outWidth
                imageSize[1] = optBitmap.outHeight
            }
            binding!!.pvPhotoView.setNetworkImage(Uri.fromFile(file))
            logger.info("initDetailPreview. origin image loaded")
        }
    }
}
