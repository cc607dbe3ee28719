/*
 * Holds an effect's config string, input type, optional sub-effect timings and its start and end
 * times.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class Effect(
    var config: String,
    var effectInputType: Int = 1,
    var subEffectTimes: List<SubEffectTime>? = null,
    var startTime: Int,
    var endTime: Int
)
