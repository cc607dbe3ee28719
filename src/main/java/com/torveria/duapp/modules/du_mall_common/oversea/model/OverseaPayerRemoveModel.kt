/*
 * Holds a payer removal result; successFlag stays null unless set, which differs from false.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.model

data class OverseaPayerRemoveModel(
    /** 删除是否成功 */
    val successFlag: Boolean? = null
)
