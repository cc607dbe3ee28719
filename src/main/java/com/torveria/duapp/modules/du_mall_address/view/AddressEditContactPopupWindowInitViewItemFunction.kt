/*
 * Forwards a contact row tap, with its mode and address unchanged, to the popup listener's
 * onContactSelected.
 */
package com.torveria.duapp.modules.du_mall_address.view

import com.torveria.model.UsersAddressModel

internal class AddressEditContactPopupWindowInitViewItemFunction(private val popupWindow: AddressEditContactPopupWindow) :
    Function2<Int, UsersAddressModel, Unit> {
    override fun invoke(mode: Int, item: UsersAddressModel) {
        popupWindow.listener.onContactSelected(mode, item)
    }
}
