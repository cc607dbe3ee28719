package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model

/**
 * mfs 验货结果
 */
data class DepositMFSVerifyResultModel(
    val createState: Boolean = false,
    val errorCreateResponseList: List<ErrorModel>? = null
) {
}
