/*
 * Success step for loading PMS info: the model is cached under miniId in pmsCache before
 * callback(true), so the callback can already read it.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniPmsModel

internal class MiniUpdateTaskAirforceLoadPmsInfo1 constructor(
    private val miniId: String,
    private val callback: (Boolean) -> Unit
) : (@ParameterName("it") MiniPmsModel) -> Unit {

    override fun invoke(it: MiniPmsModel) {
        MiniUpdateTaskAirforce.pmsCache[miniId] = it
        callback(true)
    }
}
