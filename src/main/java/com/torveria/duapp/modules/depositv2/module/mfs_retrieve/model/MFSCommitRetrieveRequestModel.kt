package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

/**
 * mfs 提交归还
 */
@IsNotNetModel
data class MFSCommitRetrieveRequestModel(
    /**
     * 流水号列表
     */
    val uniqueCodeList: List<String>?,
    /**
     * 地址id
     */
    val userAddressId: Long?,
    val addressSourceType: Int?,
    val requestId: String?,
    val retrieveType: String?,
    val warehouseZoneCode: String?,
    val remarks: String?,
    val expressPayType: String?,
    val expressType: String?,
    val billType: String = "MFS",
    val useBalancePay: Boolean = false
)
