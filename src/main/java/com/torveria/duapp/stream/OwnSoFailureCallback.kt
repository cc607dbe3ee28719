/*
 * Reports a failed initOwnSo event with zero cost and the loader's message, possibly null.
 */
package com.torveria.duapp.stream

internal class OwnSoFailureCallback : (String?) -> Unit {
    override fun invoke(message: String?) {
        MediaSdkManager.trackInitCost(
            "initOwnSo",
            status = "failed",
            cost = 0L,
            msg = message
        )
    }
}
