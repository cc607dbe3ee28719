package com.torveria.duapp.modules.du_mall_common.router

import com.alibaba.android.arouter.facade.Postcard
import com.torveria.duapp.libs.du_hawk.service.HawkInterceptor

/** Reads and writes route parameters on an ARouter postcard for the mall interceptors and navigators. */
object PostcardExtras {

    /** The value of [key] from the postcard's extras, else its URI query, else [default]. */
    @JvmStatic
    fun <T> getExtra(postcard: Postcard, key: String, default: T?, type: Class<T>): T? =
        with(HawkInterceptor.PostcardParams) {
            @Suppress("UNCHECKED_CAST")
            postcard.getParam(key, default as T, type)
        }

    /** Puts [value] under [key], null included, so that the target reads it as is. */
    @JvmStatic
    fun withOptLong(postcard: Postcard, key: String, value: Long?): Postcard =
        postcard.withSerializable(key, value)

    @JvmStatic
    fun putOptionalLong(postcard: Postcard, key: String, value: Long?): Postcard =
        withOptLong(postcard, key, value)
}
