/*
 * Validates the name field. Empty text gets a blank-input error at once, and any other text is
 * checked by the server under the "name" check type. The field then shows that error or has its
 * error cleared.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.modules.du_mall_address.net.AddressFacadeV2
import com.torveria.duapp.modules.du_mall_common.api.getErrorMessage
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

internal suspend fun AddressEditActivityV2.runInputNameCheck() {

    // A missing view counts as empty text.
    val inputName = this.nameItemView?.text ?: ""
    if (inputName.isEmpty()) {
        nameItemView?.setErrorText(
            getStringRes(2131756136)
        )
        return
    }

    val validateResult = AddressFacadeV2.addressEditCheck(
        "name",
        countryCode = currentCountryCode(),
        name = inputName
    )
    val errorHint = validateResult.getErrorMessage()

    if (errorHint != null) {
        nameItemView?.setErrorText(errorHint)
    } else {
        // Clears any error left by an earlier invalid name.
        nameItemView?.setErrorText(null)
    }
}
