/*
 * Mutable effect entry with a config, an input type defaulting to 1, optional sub-effect timings
 * and a time range.
 */
package com.torveria.duapp.stream.model

data class Effect(
    var config: String,
    var effectInputType: Int = 1,
    var subEffectTimes: List<SubEffectTime>? = null,
    var startTime: Int,
    var endTime: Int
)
