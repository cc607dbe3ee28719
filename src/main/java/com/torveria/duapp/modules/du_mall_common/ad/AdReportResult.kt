/*
 * Holds an ad report outcome; the short constructor gives code 0 and an empty message.
 */
package com.torveria.duapp.modules.du_mall_common.ad

data class AdReportResult(
    val isSuccess: Boolean,
    val errorCode: Int,
    val errorMsg: String
) {

    constructor(isSuccess: Boolean) : this(isSuccess, 0, "")
}
