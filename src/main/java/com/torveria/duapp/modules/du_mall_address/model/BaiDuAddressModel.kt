/*
 * Wraps a parsed address read from JSON key addressDetailOutDTO with a mutable identifyCheck flag.
 */
package com.torveria.duapp.modules.du_mall_address.model

import com.google.gson.annotations.SerializedName

data class BaiDuAddressModel(
    @SerializedName("addressDetailOutDTO") val baiduAddressInfo: BaiduAddressInfo? = null,
    var identifyCheck: Boolean? = null
)
