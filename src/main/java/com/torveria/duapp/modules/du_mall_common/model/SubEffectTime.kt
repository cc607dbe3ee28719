/*
 * Names one sub-effect and the startTime to endTime span it covers.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class SubEffectTime(
    var subEffectName: String,
    var startTime: Int,
    var endTime: Int
)
