/*
 * A CcBaseModel item carrying an optional LargePaymentHelpModel, which is null unless passed in.
 */
package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.LargePaymentHelpModel

data class CcSelectPayTypeModel(
        val largePaymentHelpModel: LargePaymentHelpModel? = null
) : CcBaseModel() {

}
