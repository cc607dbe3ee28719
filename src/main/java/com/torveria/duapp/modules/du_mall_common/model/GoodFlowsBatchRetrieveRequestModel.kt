package com.torveria.duapp.modules.du_mall_common.model

/**
 * @param bizNo 业务唯一ID
 * @param uniqueCode 唯一值
 */
data class GoodFlowsBatchRetrieveRequestModel(
    val bizNo: String?,// 业务唯一ID
    val uniqueCode: String?, // 唯一值
)
