/*
 * Holds a host string plus rate and forceChange, which @Expose marks not to serialize when Gson
 * honors @Expose.
 */
package com.torveria.duapp.libs.dcdn

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class CnameConfig constructor(
    val host: String = "",
    @Expose(serialize = false) val rate: Int = 1,
    @Expose(serialize = false) var forceChange: Boolean = false
)
