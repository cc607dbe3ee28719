/*
 * Pairs an optional address filter with a hot-city flag, which defaults to false.
 */
package com.torveria.duapp.common.helper.address.model

data class AddressRequestModel(
    var addressFilter: AddressFilter? = null,
    var needHotCity: Boolean = false, // 是否需要热门城市
)
