/*
 * Fee list, total fee and description link; fees and total are mutable and default to null and
 * zero.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.RetrieveFee

data class MFSRetrieveFeeModel(
    var fees:List<RetrieveFee>?=null,
    var totalFee :Long = 0L,
    val feeDescUrl:String?=null,
)
