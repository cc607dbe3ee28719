package com.torveria.duapp.libs.duimageloaderview.loader

import android.app.ActivityManager
import android.content.Context

/**
 * Screen sides and memory class the image loader scales urls by; filled once by
 * DuImageInitializer through initMetrics. The sides stay 0 until then, which turns scaling off.
 */
object DensityUtils {
    @JvmStatic
    var shortSide: Int = 0
        private set

    @JvmStatic
    var longSide: Int = 0
        private set

    /** True on a low-RAM device, where images are asked for smaller. */
    @JvmStatic
    var lowMemory: Boolean = false
        private set

    @JvmStatic
    fun getInstance(): DensityUtils = this

    fun initMetrics(context: Context) {
        val metrics = context.resources.displayMetrics
        shortSide = minOf(metrics.widthPixels, metrics.heightPixels)
        longSide = maxOf(metrics.widthPixels, metrics.heightPixels)
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        lowMemory = am?.isLowRamDevice ?: false
    }
}
