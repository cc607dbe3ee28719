/*
 * Supplies, on request, an exposure helper bound to the contact popup's recyclerView and adapter.
 * It yields null when the popup's context has no activity or when that activity is not a
 * FragmentActivity.
 */
package com.torveria.duapp.modules.du_mall_address.view

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.du_mall_common.extension.findActivity
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleSectionExposureHelper

internal class AddressEditContactPopupWindowExposureHelperFunction(private val popupWindow: AddressEditContactPopupWindow) :
    Function0<MallModuleSectionExposureHelper?> {
    override fun invoke(): MallModuleSectionExposureHelper? {
        return popupWindow.context.findActivity()?.let {
            if (it is FragmentActivity) {
                MallModuleSectionExposureHelper(it, popupWindow.binding.recyclerView, popupWindow.adapter)
            } else {
                null
            }
        }
    }
}
