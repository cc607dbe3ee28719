/*
 * Creates each suggestion row for the POI popup with default attributes and style, ignoring
 * parent; taps go to AddressEditPoiPopupWindowInitViewItemFunction.
 */
package com.torveria.duapp.modules.du_mall_address.view

import android.view.ViewGroup

internal class AddressEditPoiPopupWindowInitViewFunction(private val popupWindow: AddressEditPoiPopupWindow) :
    Function1<ViewGroup?, AddressEditPoiPopupItemView> {
    override fun invoke(parent: ViewGroup?): AddressEditPoiPopupItemView {
        return AddressEditPoiPopupItemView(
            popupWindow.context,
            onPoiClick = AddressEditPoiPopupWindowInitViewItemFunction(popupWindow)
        )
    }
}
