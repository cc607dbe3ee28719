/*
 * Holds one image-tip entry and converts it to IdentifyOptionalModel, mapping dashed to guide,
 * guideText to description and example to samplePicUrl.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import com.torveria.duapp.common.bean.IdentifyOptionalModel

/**
 * 图示
 **/

data class ApplySellImgTipsItemModel(
    val title: String?,
    val icon: String?,
    val dashed: String?,
    val example: String?,
    val guideText: String?,
    val upperLevelTitleFixed: String?,
) {
    /**
     * Every null field becomes an empty string, descriptionUrl defaults to empty, and
     * upperLevelTitleFixed is not copied.
     */
    fun toIdentifyModel(descriptionUrl: String = ""): IdentifyOptionalModel {
        return IdentifyOptionalModel().apply {
            this.title = this@ApplySellImgTipsItemModel.title ?: ""
            this.icon = this@ApplySellImgTipsItemModel.icon ?: ""
            this.guide = this@ApplySellImgTipsItemModel.dashed ?: ""
            this.description = this@ApplySellImgTipsItemModel.guideText ?: ""
            this.descriptionUrl = descriptionUrl
            this.samplePicUrl = this@ApplySellImgTipsItemModel.example ?: ""
        }
    }
}
