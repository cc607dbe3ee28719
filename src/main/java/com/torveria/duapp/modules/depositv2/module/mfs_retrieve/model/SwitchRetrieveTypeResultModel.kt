/*
 * Groups the result of switching retrieve type: fee list, a total fee amount, express details,
 * balance-pay and submit-disable flags, and address tips, all mutable with null, zero or false
 * defaults.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model

import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.RetrieveFee

data class SwitchRetrieveTypeResultModel(
    var fees: MutableList<RetrieveFee>? = null,
    var totalFeeAmount: Long = 0L,
    var mfsExpressDetailResponse: MfsExpressDetailResponse? = null,
    var useBalancePay: Boolean = false,
    var addressCheckTips: String? = null,
    var disableSubmitButton: Boolean = false,
)
