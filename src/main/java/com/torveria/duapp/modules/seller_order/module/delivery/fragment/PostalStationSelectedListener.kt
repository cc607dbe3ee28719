/*
 * Takes a station picked in the postal station dialog and reloads appointment data with that
 * station's companyId and productCode. The station code is paired with the current model's
 * requestStamp.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.modules.du_mall_common.order.model.AppointPostalStationModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.SelectedStationModel

class PostalStationSelectedListener(private val fragment: AppointPickUpFragment) : (AppointPostalStationModel) -> Unit {
    override fun invoke(model: AppointPostalStationModel) {
        // The reload runs only when isFragmentAlive returns true, so a selection arriving after
        // the fragment's end does nothing.
        if (fragment.isFragmentAlive()) {
            // requestStamp is null when the view model has no model yet, and it is passed on as
            // is.
            fragment.loadAppointData(newCompanyId = model.companyId, newProductCode = model.productCode,
                selectedStation = SelectedStationModel(fragment.viewModel.model?.requestStamp, model.code))
        }
    }
}
