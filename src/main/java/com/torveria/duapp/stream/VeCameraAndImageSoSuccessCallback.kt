/*
 * Ignores both file lists and reports an initVeCameraAndImageSo success event with the current
 * System.currentTimeMillis value as cost.
 */
package com.torveria.duapp.stream

internal class VeCameraAndImageSoSuccessCallback : (List<String>, List<String>) -> Unit {
    override fun invoke(
        successFiles: List<String>,
        failedFiles: List<String>
    ) {
        val time = System.currentTimeMillis()
        MediaSdkManager.trackInitCost(
            "initVeCameraAndImageSo",
            status = "success",
            cost = time
        )
    }
}
