/*
 * Callback with no arguments that only logs a warning when the original image fails to load.
 */
package com.torveria.duapp.photoviewer.v2

internal class InitZoomScaleFailedListener(private val fragment: PhotoFragmentV2) : () -> Unit {

    override fun invoke() {
        fragment.run {
            logger.warn("initDetailPreview. origin image load failed")
        }
    }
}
