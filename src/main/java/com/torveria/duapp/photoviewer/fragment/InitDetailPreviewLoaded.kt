/*
 * Callback that takes a downloaded image file, hands its URI to scaleImageView as the network
 * image and sets networkImageLoaded, which onResumeImpl checks before hiding the preview.
 */
package com.torveria.duapp.photoviewer.fragment

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

class InitDetailPreviewLoaded(val fragment: CommunityPhotoItemFragment) : (File) -> Unit {
    override fun invoke(file: File) {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // Bounds-only decode: it fills the options without allocating pixels.
        BitmapFactory.decodeFile(file.path, options)
        fragment.binding.scaleImageView.setNetworkImage(Uri.fromFile(file))
        fragment.networkImageLoaded = true
    }
}
