/*
 * Groups one response's address item list, hot city list, empty-street entry and option, each
 * defaulting to null.
 */
package com.torveria.duapp.common.helper.address.model

data class AddressRootResponseModel(
        val addressItemOutDTOList: List<AddressDataResponseModel>? = null,
        val hotCityItemOutDTOList: List<HotCityResponseModel>? = null,
        val emptyStreet: AddressDataResponseModel? = null,
        val option: AddressOptionModel? = null
)
