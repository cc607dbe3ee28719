/*
 * An Int-to-Unit function whose invoke ignores its argument and does nothing.
 */
package com.torveria.duapp.photoviewer

private class PhotoPageBuilderV2StartScaledImageLoaderViewDialogFragment1 : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
