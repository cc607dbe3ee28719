/*
 * Validates the detail address field. Empty text gets a local blank-input error without a network
 * call. Otherwise the text and the selected region names and codes go to addressEditCheck under
 * the "address" check type. The field then shows the returned error or has its error cleared.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.modules.du_mall_address.R
import com.torveria.duapp.modules.du_mall_address.net.AddressFacadeV2
import com.torveria.duapp.modules.du_mall_common.api.getErrorMessage
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

internal suspend fun AddressEditActivityV2.runAddressInfoCheck() {

    // A missing view counts as empty text, so the method returns early and the error call on the
    // null view does nothing.
    val address = this.detailItemView?.text ?: ""
    if (address.isEmpty()) {
        detailItemView?.setErrorText(
            getStringRes(R.string.textBlankCannotUse)
        )
        return
    }

    val validateResult = AddressFacadeV2.addressEditCheck(
        "address",
        countryCode = currentCountryCode(),
        province = selectedAddress?.province,
        provinceCode = selectedAddress?.provinceCode,
        city = selectedAddress?.city,
        cityCode = selectedAddress?.cityCode,
        district = selectedAddress?.district,
        districtCode = selectedAddress?.districtCode,
        address = address,
    )
    val errorHint = validateResult.getErrorMessage()

    if (errorHint != null) {
        detailItemView?.setErrorText(errorHint)
    } else {
        // Passing null clears an error left by an earlier failed check once the input becomes
        // valid.
        detailItemView?.setErrorText(null)
    }
}
