package com.torveria.duapp.photoviewer.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * The photo pages' zoomable image: the served SubsamplingScaleImageView with the members that the
 * photo pages call on it beside the library's own.
 */
open class PhotoScaleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SubsamplingScaleImageView(context, attrs) {

    /** Back to the fitted scale, centred, as the enter animation leaves the image. */
    fun resetState() {
        resetScaleAndCenter()
    }

    /** Called when the page's enter animation has ended: the image settles at its fitted scale. */
    fun onEnterAnimationEnd() {
        resetState()
    }

    /** Told about the full ("network") image that a page loads into this view after its preview. */
    interface NetworkImageListener {
        /** The full image set with [setNetworkImage] has loaded. */
        fun onTileImageReady()

        /** The full image behind [url] is wanted: the page loads it and hands it back with [setNetworkImage]. */
        fun onBackFillReady(url: String?)
    }

    private var networkImageListener: NetworkImageListener? = null
    private var networkImageSet = false

    fun setNetworkImageListener(listener: NetworkImageListener?) {
        networkImageListener = listener
    }

    /** Shows the downloaded full image (a file uri) in place of the preview. */
    fun setNetworkImage(uri: Uri) {
        networkImageSet = true
        setImage(ImageSource.uri(uri))
    }

    override fun onImageLoaded() {
        super.onImageLoaded()
        if (networkImageSet) {
            networkImageListener?.onTileImageReady()
        }
    }
}
