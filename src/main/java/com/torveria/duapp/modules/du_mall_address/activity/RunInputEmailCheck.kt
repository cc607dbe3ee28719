/*
 * Validates the email field with the server under the "email" check type and shows or clears the
 * returned error. An empty email is allowed and just clears the error, whereas the name and
 * address checks flag blank input.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.duapp.modules.du_mall_address.net.AddressFacadeV2
import com.torveria.duapp.modules.du_mall_common.api.getErrorMessage

internal suspend fun AddressEditActivityV2.runInputEmailCheck() {

    // A field with no value in the form state counts as empty.
    val inputEmailString = addressViewModel.formState.getFieldValue(FormFieldKey.EMAIL) ?: ""
    if (inputEmailString.isEmpty().not()) {
        val validateResult = AddressFacadeV2.addressEditCheck(
            "email",
            countryCode = currentCountryCode(),
            email = inputEmailString
        )
        val errorHint = validateResult.getErrorMessage()

        if (errorHint != null) {
            emailItemView?.setErrorText(errorHint)
        } else {
            emailItemView?.setErrorText(null)
        }
    } else {
        emailItemView?.setErrorText(null)
    }
}
