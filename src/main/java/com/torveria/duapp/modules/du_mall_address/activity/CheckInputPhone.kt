/*
 * Checks the phone field with the server and shows the outcome on that field. An empty entry gets
 * a local error and no request is made. Otherwise the number, country phone code and country code
 * are sent, and any text that comes back is shown as the error, while no text clears the error.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.modules.du_mall_address.R
import com.torveria.duapp.modules.du_mall_address.net.AddressFacadeV2
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.utils.AesCipherUtils

suspend fun AddressEditActivityV2.checkInputPhone() {
    var phone = phoneItemView?.phone ?: ""
    if (phone.isEmpty()) {
        phoneItemView?.setErrorText(getStringRes(R.string.address_input_phone_error))
        return
    }
    val encryptMobile = editingAddress?.encryptMobile
    // A masked number is not sent as typed; the stored encrypted mobile is used instead
    if (!encryptMobile.isNullOrEmpty() && phone.contains("*")) {
        phone = AesCipherUtils.decryptString(editingAddress?.encryptMobile).replace("\u0005", "")
    }
    val response = AddressFacadeV2.addressEditCheck(
        "phone",
        mobile = phone,
        countryTelCode = toSafeString(countryTelCode),
        countryCode = currentCountryCode()
    )
    val errorMsg = response.dataOrNull()
    if (errorMsg != null) {
        phoneItemView?.setErrorText(errorMsg)
        return
    }
    phoneItemView?.setErrorText(null)
}
