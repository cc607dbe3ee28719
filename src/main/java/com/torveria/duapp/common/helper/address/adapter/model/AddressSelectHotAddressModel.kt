/*
 * Wraps the hot-city list that is shown as one row.
 */
package com.torveria.duapp.common.helper.address.adapter.model

import com.torveria.duapp.common.helper.address.model.HotCityResponseModel

data class AddressSelectHotAddressModel(
    val hotList: List<HotCityResponseModel>
)
