/*
 * Nullable tag label and colour strings plus alert tips, title, text and a placeholder; not
 * Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

data class LogisticExpressTagInfo(
    val text: String?,
    val textColor: String?,
    val textBorderColor: String?,
    val alertTips: String?,
    val alertTitle: String?,
    val alertText: String?,
    val placeholder: String?,
)
