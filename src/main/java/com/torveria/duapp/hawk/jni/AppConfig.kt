/*
 * Carries four app settings as strings and passes them to native code when constructed, keeping
 * the native handle it returns.
 */
package com.torveria.duapp.hawk.jni

import androidx.annotation.Keep
import com.torveria.duapp.hawk.fbjni.HybridData

@Keep
class AppConfig(
    val appId: String = "",
    val buildNo: String = "",
    val hostVersion: String = "",
    val bundlePath: String = ""
) {

    private val mHybridData: HybridData

    init {
        // Runs once per instance, so every object owns its own native peer from the moment it
        // exists.
        mHybridData = initHybrid(appId, buildNo, hostVersion, bundlePath)
    }

    private external fun initHybrid(
        appId: String,
        buildNo: String,
        hostVersion: String,
        bundlePath: String
    ): HybridData
}
