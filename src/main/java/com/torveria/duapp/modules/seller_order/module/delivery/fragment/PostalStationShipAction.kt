/*
 * Opens the postal station ship dialog with a request built from the current order and address. A
 * station chosen there flows back through PostalStationSelectedListener into loadAppointData.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import androidx.core.os.bundleOf
import com.torveria.duapp.modules.du_mall_common.model.AppointStationReqModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.PostalStationShipDialog

class PostalStationShipAction(private val fragment: AppointPickUpFragment) : () -> Unit {
    override fun invoke() {
        PostalStationShipDialog().also { dialog ->
            dialog.onModelSelected = PostalStationSelectedListener(fragment)
            // firstOrNull yields null for an empty orderNoList, and a null model makes both the
            // stamp and the sender address null. The request can therefore carry nulls.
            dialog.arguments = bundleOf("KEY_DATA" to AppointStationReqModel(fragment.viewModel.orderNoList.firstOrNull(),
                fragment.viewModel.model?.requestStamp,
                fragment.viewModel.model?.address?.senderAddress))
        }.show(fragment.childFragmentManager, "PostalStationShipDialog")
    }
}
