/*
 * A function from Int to Unit whose invoke does nothing.
 */
package com.torveria.duapp.photoviewer

private class PhotoPageBuilderStartScaledImageLoaderViewDialogFragment1 : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
