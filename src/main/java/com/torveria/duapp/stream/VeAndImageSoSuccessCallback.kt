/*
 * Ignores both file lists and reports an initVeAndImageSo success event whose cost is the current
 * System.currentTimeMillis value.
 */
package com.torveria.duapp.stream

internal class VeAndImageSoSuccessCallback : (List<String>, List<String>) -> Unit {
    override fun invoke(
        successFiles: List<String>,
        failedFiles: List<String>
    ) {
        val time = System.currentTimeMillis()
        MediaSdkManager.trackInitCost(
            "initVeAndImageSo",
            status = "success",
            cost = time
        )
    }
}
