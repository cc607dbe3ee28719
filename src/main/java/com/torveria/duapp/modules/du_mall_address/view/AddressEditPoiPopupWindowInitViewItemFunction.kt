/*
 * Passes a tapped POI to the popup's callback, with the popup's selectedType read at tap time;
 * nothing happens while callback is null.
 */
package com.torveria.duapp.modules.du_mall_address.view

import com.torveria.model.location.PoiInfoModel

internal class AddressEditPoiPopupWindowInitViewItemFunction(private val popupWindow: AddressEditPoiPopupWindow) :
    Function1<PoiInfoModel, Unit> {
    override fun invoke(it: PoiInfoModel) {
        popupWindow.callback?.invoke(popupWindow.selectedType, it)
    }
}
