package com.torveria.duapp.common.helper.net

import java.util.TreeMap

/**
 * Request parameters, kept sorted by key; JsonParamsBody.fromParams turns them into the JSON body.
 */
class ParamsBuilder : TreeMap<String, Any?>() {

    fun addParams(key: String, value: Any?): ParamsBuilder {
        put(key, value)
        return this
    }

    fun addParams(map: Map<String, Any?>?): ParamsBuilder {
        if (map != null) {
            putAll(map)
        }
        return this
    }

    companion object {
        @JvmStatic
        fun newParams(): ParamsBuilder = ParamsBuilder()

        @JvmStatic
        fun newParams(map: Map<String, Any?>?): ParamsBuilder = ParamsBuilder().addParams(map)
    }
}
