package com.torveria.duapp.common.helper.json

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson types of the maps that cached JSON is read back into.
 */
object AgreementSpanClickListener {

    /** The type of a Map<key, value>, e.g. mapType(Long, Long) for a Map<Long, Long>. */
    @JvmStatic
    fun mapType(keyType: Class<*>, valueType: Class<*>): Type =
        TypeToken.getParameterized(Map::class.java, keyType, valueType).type
}
