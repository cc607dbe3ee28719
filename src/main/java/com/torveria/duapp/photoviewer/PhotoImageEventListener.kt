package com.torveria.duapp.photoviewer

import android.graphics.PointF
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * [PhotoFragment]'s image events (the page's form of DialogImageEventListener): once an image is
 * in, it is shown at fit scale; a loaded preview starts the big image when the page is ready for it
 * (previewEnabled, the gate the enter animation and the preview load hand each other), and the
 * loaded big image detaches the listener.
 */
class PhotoImageEventListener(private val fragment: PhotoFragment) :
    SubsamplingScaleImageView.DefaultOnImageEventListener() {

    override fun onImageLoaded() {
        fragment.photoLogger.info("onImageLoaded. loadingBig : ${fragment.loadingBig}, isReadyLoadingBig : ${fragment.previewEnabled}")
        val view = fragment.binding?.pvPhotoView ?: return
        if (!fragment.canLoadImage()) {
            return
        }
        if (view.isReady) {
            view.setScaleAndCenter(fragment.getFitScale(), PointF(0f, 0f))
        }
        when {
            fragment.loadingBig -> view.setOnImageEventListener(null)
            fragment.previewEnabled -> fragment.loadBigImage(null)
            else -> fragment.previewEnabled = true
        }
    }
}
