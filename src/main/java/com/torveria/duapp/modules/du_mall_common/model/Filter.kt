/*
 * Mutable filter settings: a config string, start and end times, and an intensity.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class Filter(
    var config: String,
    var startTime: Int,
    var endTime: Int,
    var intensity: Int
)
