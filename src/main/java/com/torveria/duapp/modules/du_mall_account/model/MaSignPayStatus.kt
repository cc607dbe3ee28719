/*
 * Payment signing status with optional signing code and display text.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class MaSignPayStatus(
    /** 签约码 */
    val acqBusinessCode: String? = null,
    val status: Int,
    /**子标题  */
    val subTitle: String? = null,
    /** 文字 */
    val title: String? = null,
    val type: String? = null,
) {
    /**
     * Only status 1 counts as signed; every other value does not.
     */
    fun isSign() = status == 1
}
