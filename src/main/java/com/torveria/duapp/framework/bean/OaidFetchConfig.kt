/*
 * Data class of five string fields, each defaulting to "*", and an isGet flag defaulting to true.
 */
package com.torveria.duapp.framework.bean

import androidx.annotation.Keep

@Keep
data class OaidFetchConfig(
        var sdkInt: String = "*",
        var sdkVersion: String = "*",
        var brand: String = "*",
        var manufacturer: String = "*",
        var model: String = "*",
        var isGet: Boolean = true
)
