/*
 * No-argument action that hands the first button of the confirm model's toast to the fragment's
 * button handler.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPickUpConfirmModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.ButtonModel

class FetchDataConfirmAction(private val fragment: AppointPickUpFragment, val confirmModel: AppointPickUpConfirmModel) :
    Function0<Unit> {
    override fun invoke() {
        // A missing toast, a missing buttonList or an empty list yields null, and
        // handleButtonClick still receives that null.
        val button: ButtonModel? = confirmModel.toast?.buttonList?.firstOrNull()
        fragment.handleButtonClick(button)
    }
}
