/*
 * Pairs a URL with its short link, read from JSON key shortUrl.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.google.gson.annotations.SerializedName

data class ShortLinkModel(
    val url: String? = null,
    @SerializedName("shortUrl")
    val shortLink: String? = null
)
