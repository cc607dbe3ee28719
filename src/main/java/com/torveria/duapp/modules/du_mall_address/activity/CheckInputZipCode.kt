/*
 * Checks the zip code from the form state with the server for the current country. An empty code
 * clears the field's error without a request, returned text becomes the error, and no text clears
 * it.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.duapp.modules.du_mall_address.net.AddressFacadeV2
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull

suspend fun AddressEditActivityV2.checkInputZipCode() {
    val zipCode = addressViewModel.formState.getFieldValue(FormFieldKey.ZIP_CODE).orEmpty()
    if (zipCode.length <= 0) {
        zipCodeItemView?.setErrorText(null)
        return
    }
    val response = AddressFacadeV2.addressEditCheck(
        "zipCode",
        countryCode = currentCountryCode(),
        zipCode = zipCode
    )
    val errorMsg = response.dataOrNull()
    if (errorMsg != null) {
        zipCodeItemView?.setErrorText(errorMsg)
        return
    }
    zipCodeItemView?.setErrorText(null)
}
