/*
 * Sends an exposure tracking event each time it is invoked, pairing a page-type code derived from
 * view-model flags with payEvneLor's exposure type.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.model.pay.PayEvneLor
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.ccv2.CcViewModel

class KeepDialogResumeTracker(val viewModel: CcViewModel, val payEvneLor: PayEvneLor) : () -> Unit {
    override fun invoke() {
        // The branches are checked in order: isSpecialPageA gives "7" even when isSpecialPageB is
        // also set; otherwise isSpecialPageB gives "8", hasTypeFlag gives "5" or "2" depending on
        // isSubTypeFlag, paySource 4 gives "9", and anything else gives "6".
        SensorTracker.track(
            "finance_app_exposure", "400002", "6861",
            ViewHelper.createArrayMap(8,
                "pay_page_type", if (viewModel.isSpecialPageA) "7" else if (viewModel.isSpecialPageB) "8" else if (viewModel.hasTypeFlag) if (viewModel.isSubTypeFlag) "5" else "2" else if (viewModel.paySource == 4) "9" else "6",
                "popup_type", payEvneLor.exposureType()
            )
        )
    }
}
