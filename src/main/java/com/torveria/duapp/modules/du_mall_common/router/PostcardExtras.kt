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

    /**
     * The url of a 95 channel page with its popup's height in px (pageHeight), its popup type
     * (popupType: 1 floats over the current layer, 0 opens a new one) and whether the height
     * follows the screen (screenAdaptive) as query parameters.
     */
    @JvmStatic
    fun buildUrl(height: Int, popupType: Int, url: String, screenAdaptive: Boolean): String =
        android.net.Uri.parse(url).buildUpon()
            .appendQueryParameter("pageHeight", height.toString())
            .appendQueryParameter("popupType", popupType.toString())
            .appendQueryParameter("screenAdaptive", screenAdaptive.toString())
            .build().toString()
}
