/*
 * Reports a failed initVeCameraAndImageSo event through MediaSdkManager.trackInitCost with zero
 * cost and the given message.
 */
package com.torveria.duapp.stream

internal class VeCameraAndImageSoFailureCallback : (String?) -> Unit {
    override fun invoke(message: String?) {
        MediaSdkManager.trackInitCost(
            "initVeCameraAndImageSo",
            status = "failed",
            cost = 0L,
            msg = message
        )
    }
}
