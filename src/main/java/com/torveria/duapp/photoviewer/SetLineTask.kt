package com.torveria.duapp.photoviewer

import android.graphics.BitmapFactory
import com.davemorrissey.labs.subscaleview.ImageSource
import java.io.File

/**
 * Decodes [PhotoFragment]'s downloaded preview off the main thread and shows it in the zoomable
 * view (on the view's thread), with the preview's size as the image size until the big image comes.
 * [kind] 0 is the preview; it is the only kind the page posts.
 */
class SetLineTask(private val kind: Int, private val file: File, private val fragment: PhotoFragment) : Runnable {

    override fun run() {
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return
        val view = fragment.binding?.pvPhotoView ?: return
        view.post {
            // The big image wins once it is loading; nothing is set after the page is gone.
            if (kind != 0 || fragment.loadingBig || fragment.isOuting || !fragment.canLoadImage()) {
                return@post
            }
            fragment.viewSize[0] = bitmap.width
            fragment.viewSize[1] = bitmap.height
            view.setImage(ImageSource.bitmap(bitmap))
        }
    }
}
