package com.torveria.duapp.common.helper

import com.torveria.duapp.common.helper.net.ParamsBuilder

/**
 * Adds one request parameter to a ParamsBuilder and hands the builder back for the request body.
 */
object ParamsBuilderHelper {
    @JvmStatic
    fun addParam(key: String, value: Any?, params: ParamsBuilder): ParamsBuilder = params.addParams(key, value)
}
