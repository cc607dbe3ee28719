/*
 * Logs errors from the save chain at debug level under a fixed tag and shows the user nothing.
 */
package com.torveria.duapp.libs.seller_homes.photo_view

import app.log2.AppLogger

internal object SavePhotoStep3 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.tag("PictureFragment").d("saveImage error", throwable)
    }
}
