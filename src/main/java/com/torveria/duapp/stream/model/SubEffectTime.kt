/*
 * Names a sub-effect and the time span it covers.
 */
package com.torveria.duapp.stream.model

data class SubEffectTime(
    var subEffectName: String,
    var startTime: Int,
    var endTime: Int
)
