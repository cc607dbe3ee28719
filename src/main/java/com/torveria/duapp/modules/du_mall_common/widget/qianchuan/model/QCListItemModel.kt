/*
 * Chooses which single model a feed entry hands to the list adapter: a standalone hawk module when
 * flagged, otherwise the model that matches typeId.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model

import com.google.gson.annotations.JsonAdapter
import com.torveria.duapp.modules.du_mall_common.hawk.HawkTypeAdapter
import com.torveria.duapp.modules.du_mall_common.hawk.MallHawkModuleModel
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

/**
 * feed 项
 * @param typeId 2:主题卡 26:品牌页卡 30:榜单卡 其他:商品卡
 * */
data class QCListItemModel(
    val typeId: Int = 0,
    val product: BaseProductItemModel? = null,
    val boutique: QCThemeModel? = null,
    val brandPageCardModel: QCBrandPageModel? = null,
    val mixRankModel: QCRankModel? = null,
    @JsonAdapter(HawkTypeAdapter::class)
    val hawk: MallHawkModuleModel? = null,
    //hawk是否可独立展示
    val hawkCard: Int? = 0
) {

    fun mapAdapterList(): Any? {
        // Only hawkCard exactly 1 counts, so a null or 0 value falls through to typeId even when
        // hawk is present.
        return if (hawkCard == 1 && hawk != null) {
            hawk
        } else {
            // Any unlisted typeId, including the default 0, yields product; the chosen field may
            // itself be null, so the result can be null.
            when (typeId) {
                2 -> boutique
                26 -> brandPageCardModel
                30 -> mixRankModel
                else -> product
            }
        }
    }
}
