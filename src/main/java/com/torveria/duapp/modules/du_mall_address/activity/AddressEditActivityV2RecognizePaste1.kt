/*
 * Fills the form from pasted text; null recognition or info changes nothing.
 */
package com.torveria.duapp.modules.du_mall_address.activity

internal suspend fun AddressEditActivityV2.recognizePaste(text: String) {
    val result = recognizeAddress(text, isManual = true) ?: return
    result.baiduAddressInfo?.let(this::fillRecognizedAddress)
}
