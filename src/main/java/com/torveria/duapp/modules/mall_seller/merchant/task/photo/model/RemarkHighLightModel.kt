/*
 * Describes a highlighted span of remark text by start index and length, with an optional link.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo.model

import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

data class RemarkHighLightModel(
    val highLightStartIndex:Int,
    val highLightLength:Int,
    val highLightUrl:String? = null,
){
    /**
     * Maps the fields one to one; a missing URL stays null.
     */
    fun covertTextHyperlinkModel():TextHyperlinkModel{
        return TextHyperlinkModel(
            startIndex = highLightStartIndex,
            length = highLightLength,
            url = highLightUrl
        )
    }
}
