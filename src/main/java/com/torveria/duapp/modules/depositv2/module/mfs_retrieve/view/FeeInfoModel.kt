/*
 * Immutable holder for retrieve fee data; every field has a default, so an empty instance has no
 * fees, a zero total and the detail hidden.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.FeeDetailModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.RetrieveFee

data class FeeInfoModel(
    val fees: List<RetrieveFee>? = null,
    val totalRetrieveFee: Int = 0,
    val feeDetail: FeeDetailModel? = null,
    val showFeeDetail: Boolean = false
)
