/*
 * Sets isPhoneEdited on any text change once isClipboardChecked is true; the text itself is
 * ignored.
 */
package com.torveria.duapp.modules.du_mall_address.activity

internal class PhoneTextChangedListener(
    private val activity: AddressEditActivityV2
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        if (activity.isClipboardChecked) {
            activity.isPhoneEdited = true
        }
    }
}
