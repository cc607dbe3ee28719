/*
 * Carries payer text with an optional real-name box; every field defaults to null, and only the
 * box can be reassigned after construction.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.model

data class OverseaPayerTextModel(
    /** Payer业务码 */
    val bizCode: String? = null,

    /** Payer相关文案的编码 */
    val code: String? = null,

    /** 文案 */
    val content: String? = null,
    
    /** 实名认证组件（结构信息请参考RealNameEditBoxModel） */
    var realNameEditBoxModel: RealNameEditBoxModel? = null
)
