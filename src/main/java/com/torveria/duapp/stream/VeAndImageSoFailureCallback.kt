/*
 * Reports a failed initVeAndImageSo event with zero cost, passing the received message through
 * unchanged.
 */
package com.torveria.duapp.stream

internal class VeAndImageSoFailureCallback : (String?) -> Unit {
    override fun invoke(message: String?) {
        MediaSdkManager.trackInitCost(
            "initVeAndImageSo",
            status = "failed",
            cost = 0L,
            msg = message
        )
    }
}
