/*
 * Describes a product shown in mall lists, merging the favorite and feed-state contracts into one
 * interface. Implementers must supply title, logo URL, price, sold-count text and spuId. Every
 * other member has a neutral default: an empty string, 0, null or false. The inherited favorite
 * and feed members are stubs. Their setters discard values and their getters return constants
 * unless overridden.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.model

import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem
import com.torveria.duapp.modules.du_mall_common.model.AppointSaleModel
import com.torveria.duapp.modules.du_mall_common.model.IMallFeedState
import com.torveria.duapp.modules.du_mall_common.model.ProductAuctionModel

/**
 * 商品模型接口类
 *
 */
interface IProductItemModel : FavProductItem, IMallFeedState {

    fun sourceName(): String {
        return ""
    }

    fun sceneImageUrl(): String {
        return ""
    }

    fun title(): String

    fun logoUrl(): String

    fun price(): Long

    fun skuId(): Long {
        return 0L;
    }

    fun productId(): String {
        return ""
    }

    fun originPrice(): Long {
        return 0L
    }

    fun maxSalePrice(): Long {
        return 0L
    }

    //已售数量文案
    fun soldCountText(): String

    fun newOptimalPrice(): Long? {
        return null
    }

    fun isAuction(): Boolean {
        return false
    }

    fun auctionInfo(): ProductAuctionModel? {
        return null
    }

    //活动价格
    fun activityPrice(): Long {
        return 0L
    }

    //预售模型
    fun appointSale(): AppointSaleModel? {
        return null;
    }

    fun collectionType():Int{
        return 0;
    }

    /**
     * This does not look at appointSale(), so an implementer that overrides one should override
     * the other to keep them consistent.
     */
    fun isAppointSale(): Boolean {
        return false
    }

    fun spuId(): Long

    fun itemType():Int{
        return 0
    }

    /**
     * Each call builds a new empty list, so nothing added to the result is kept.
     */
    fun spuLabelSummaryList(): MutableList<ProductFrontLabelModel> {
        return ArrayList()
    }

    /**
     * Returns 0 rather than spuId(), so favorite lookups need an override.
     */
    override fun getFavSpuId(): Long {
        return 0L
    }

    override val contentTypeId: String?
        get() = ""

    override val contentAcm: String?
        get() = ""

    override val feedbackThemeId: String?
        get() = ""

    override val productPropertyValueId: Long?
        get() = 0L

    override fun getFavState(): Boolean = false

    override fun setFavState(z: Boolean) {}

    override var uniqueIdentifyType: String?
        get() = ""
        set(value) {}

    /**
     * Defaults to -1, while the other favorite ids default to 0.
     */
    override fun getFavSkuId(): Long {
        return -1L
    }

    override fun getFavPropertyValueId(): Long {
        return 0L
    }

    override var isShowFeed: Boolean
        get() = false
        set(value) {}
}
