/*
 * Pairs a serial number with its error message; either may be null.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model

data class ErrorModel(
    /**
     * 流水号
     */
    val uniqueCode: String? = null,

    /**
     * 错误信息
     */
    val errorMsg: String? = null
)
