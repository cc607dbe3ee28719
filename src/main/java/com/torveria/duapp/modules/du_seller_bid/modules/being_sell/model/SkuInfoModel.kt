/*
 * Holds one SKU's display data for a seller's listing: ids and titles, picture, price, stock
 * count, corner tag, auto price-follow text and colour, tags and want-buy info. Every field is
 * nullable or has a default, so readers must cope with missing values.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import com.torveria.duapp.modules.du_mall_common.seller.model.TagInfoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.TitleTagModel
import com.torveria.duapp.modules.du_mall_common.seller.model.WantBuyPriceLabelInfo
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class SkuInfoModel(
    /**
     * 商品标题
     */
    var skuTitle: String?,
    var skuId: Long?,
    var spuId: Long?,

    var spuTitle: String?,

    /**
     * sku图片url
     */
    var skuPic: String?,

    /**
     * sku 描述
     */
    var skuProp: String?,

    /**
     * sku 价格
     */
    var skuPrice: Long?,
    /**
     * skuQuantity  商品在售数量
     */
    var skuQuantity: Int?,
    /**
     * sku 数量描述
     */
    var skuQuantityStr: String?,
    /**
     * 判断是否需要标注特殊角标
     */
    var skuCategory: Int?,

    /**
     * 商品特殊角标
     */
    var skuTagUrl: String?,

    /**
     *  标题标签
     */
    val titleTag: TitleTagModel? = null,

    /**
     * 自动跟价的文案描述
     */
    var autoFollowContent: String?,
    /**
     * 自动跟价的文案描述字体颜色
     */
    val autoFollowResultDescColor: String?,

    /**
     * 展示售出趋势
     */
    var showSalesTrends: Boolean = false,
    /**
     * 通用标签列表
     */
    val commonTagDTOList: List<TagInfoModel>?,

    /**
     * 求购货源信息
     */
    var wantBuyPriceLabelInfo: WantBuyPriceLabelInfo?
) : Parcelable
