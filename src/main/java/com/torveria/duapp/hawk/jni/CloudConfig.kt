/*
 * Exposes a native initializer taking a cache flag, while AB lookups here always return the
 * supplied default.
 */
package com.torveria.duapp.hawk.jni

import androidx.annotation.Keep

@Keep
object CloudConfig {

    /**
     * 初始化
     */
    external fun initialize(useCache: Boolean)

    @JvmStatic
    fun fetchABString(key: String, defaultValue: String) = defaultValue
}
