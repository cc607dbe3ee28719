/*
 * Holds out-of-memory trace settings in an immutable data class; every field has a default, and
 * the nullable collections default to empty rather than null.
 */
package com.torveria.duapp.common.helper.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
data class OomTraceConfigModel(
    val heapMaxRation: Int = 0,
    val heapOverTimes: Int = 0,
    val heapPollInterval: Int = 0,
    val heapRation: Int = 0,
    val sdkVersionRange: List<Int>? = emptyList(),
    val sdkVersionRange2: List<Int>? = emptyList(),
    val whiteDeviceList: Set<String>? = emptySet(),
    val dumpModelBlackList: Set<String>? = emptySet(),
    val appVersionList: Set<String>? = emptySet(),
    val dumpHprofRate: Float = 0.0f,
    val triggerDumpMaxTimesInSameVersion: Int = 2,
    val traceNeeded: Boolean = false,
    val stripNeeded: Boolean = false,
)
