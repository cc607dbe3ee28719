/*
 * Mutable clip settings; volume defaults to 100, rotation to 0, and both flags to off.
 */
package com.torveria.duapp.stream.model

data class Clip(
    var path: String,
    var startTime: Int,
    var endTime: Int,
    var volume: Int = 100,
    var rotate: Int = 0,
    var enableMediaCodecSizeSupportOpt: Boolean = false,
    var enableFullLog: Boolean = false
)
