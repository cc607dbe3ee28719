/*
 * On name focus, logs the tap and calls the contact popup helper's show with this row's edit text
 * and 1, skipping that call if there is no helper.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormInputItemView

internal class NameFocusGainListener(
    private val activity: AddressEditActivityV2,
    private val inputItemView: AddressFormInputItemView
) : () -> Unit {

    override fun invoke() {
        activity.trackButtonClick("", "收货人")
        activity.contactPopupHelper?.show(inputItemView.editText, 1)
    }
}
