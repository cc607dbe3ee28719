package com.torveria.duapp.photoviewer.view

import android.content.Context
import android.util.AttributeSet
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
}
