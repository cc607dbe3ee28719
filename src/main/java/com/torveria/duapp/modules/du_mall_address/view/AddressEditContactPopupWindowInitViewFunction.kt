/*
 * Creates each contact row view for the contact popup from the popup's context, ignoring parent;
 * row taps go to AddressEditContactPopupWindowInitViewItemFunction.
 */
package com.torveria.duapp.modules.du_mall_address.view

import android.view.ViewGroup

internal class AddressEditContactPopupWindowInitViewFunction(private val popupWindow: AddressEditContactPopupWindow) :
    Function1<ViewGroup?, AddressContactNamePhoneView> {
    override fun invoke(parent: ViewGroup?): AddressContactNamePhoneView {
        return AddressContactNamePhoneView(
            popupWindow.context,
            AddressEditContactPopupWindowInitViewItemFunction(popupWindow)
        )
    }
}
