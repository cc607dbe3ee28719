/*
 * Holds the tuning values for blank-image detection, all with defaults, and decides whether they
 * apply. isEnable checks in turn the sampling rate, the expiry time, the OS level and the legality
 * of the values. isUploadFrameGraphEnable is a separate check that uses only its own rate and
 * expiry.
 */
package com.torveria.duapp.libs.whiteCyneZa

import android.os.Build
import androidx.annotation.Keep

/**
 * Every field has a default, so an instance built with no arguments is never enabled: enableV4 0.0
 * is <= any non-negative random, and loopDelay -1 fails isConfigLegal.
 */
@Keep
data class BlankImgConfig(
    val enableV4: Double = 0.0,
    val expireTime: Long = -1L,
    val minOsVersion: Int = 1,
    val loopInitialDelay: Long = -1L,
    val loopDelay: Long = -1L,
    val minAttachTime: Long = -1L,
    val minImgSize: Long = -1L,
    val blankImgExtraDetectTime: Long = -1L,
    val isDetectAvatar: Boolean = false,
    val targetPage: Map<String, Set<String>> = HashMap(),
    val imgMaxCostV2: Long = -1L,
    val netMaxCost: Long = -1L,
    val maxColorPer: Float = -1f,
    val maxBlankImgAreaPer: Double = -1.00,
    var maxDetectLoopTime: Long = -1L,
    val detectBitmapSideLength: Int = -1,
    val detectPixelSideCount: Int = -1,
    val avatarViewClassName: String = "",
    val uploadSampleRate: Double = 0.0,
    val uploadThrowableSampleRate: Double = 0.0,
    val maxConcurrentDetectImg: Int = 7,
    val maxImgDetectCost: Long = 20L,
    val logQuotaEachPage: Int = 3,
    val maxDetectRecordSize: Long = 0L,
    val calculateLocationEnable: Boolean = false,
    val maxAttachTime: Long = -1L,
    val captureWindowEnable: Boolean = false,
    val captureWindowWidth: Int = -1,
    val captureWindowHeight: Int = -1,
    val netDiagnosisEnable: Boolean = false,
    val recordTrafficEnable: Boolean = false,
    val maxRecentTrafficRecordSize: Int = 0,
    val forceRefreshTrafficEnable: Boolean = false,
    val maxCaptureWindowCost: Long = 500L,
    val imageSetMaxCost: Long = 0L,
    val uploadFrameGraphEnable: Double = 0.0,
    val uploadFrameGraphExpireTime: Long = 0L,
    val frameGraphDuration: Long = 0L,
) {
    // Unset values are -1 and fail here. The two sample rates may be 0, and targetPage must have
    // at least one entry. Fields such as maxAttachTime and the capture-window sizes are not
    // checked.
    private fun isConfigLegal(): Boolean {
        return this.loopInitialDelay >= 0L
                && this.loopDelay > 0L
                && this.minAttachTime > 0L
                && this.minImgSize >= 0L
                && this.blankImgExtraDetectTime >= 0L
                && this.targetPage.isNotEmpty()
                && this.imgMaxCostV2 > 0L
                && this.netMaxCost > 0L
                && this.maxColorPer > 0f
                && this.maxBlankImgAreaPer > 0.00
                && this.maxDetectLoopTime > 0L
                && this.detectBitmapSideLength > 0
                && this.detectPixelSideCount > 0
                && this.uploadSampleRate >= 0.0
                && this.uploadThrowableSampleRate >= 0.0
                && this.maxConcurrentDetectImg > 0
                && this.maxImgDetectCost > 0
                && this.logQuotaEachPage > 0
                && this.maxDetectRecordSize > 0L
    }

    fun isEnable(random: Double): Boolean {
        // 根据随机值判断该配置在本次启动是否被采样上
        if (this.enableV4 <= random) {
            return false
        }
        // 判断该配置是否过期
        if (this.expireTime > 0L && this.expireTime < System.currentTimeMillis()) {
            return false
        }
        // 判断当前系统版本是否符合条件
        if (this.minOsVersion > 0 && this.minOsVersion > Build.VERSION.SDK_INT) {
            return false
        }
        // 判断数据中是否有非法值
        return isConfigLegal()
    }

    fun isUploadFrameGraphEnable(random: Double): Boolean {
        // Sampled against uploadFrameGraphEnable alone, and isConfigLegal is never called, so this
        // can return true when isEnable is false.
        if (this.uploadFrameGraphEnable <= random) {
            return false
        }
        // The default of 0 means no expiry.
        if (this.uploadFrameGraphExpireTime > 0 && this.uploadFrameGraphExpireTime < System.currentTimeMillis()) {
            return false
        }
        return true
    }
}
