/*
 * Holds one product entry for a list or feed, carried between screens as a Parcelable and used for
 * both feed state and favorites. Several interface getters first read a private transient override
 * field and fall back to a value derived from the constructor properties when that field is null.
 * Favorite state is kept in the mutable collectionType.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ProductListItemModel(
    val spuId: Long = 0,
    val logoUrl: String? = null,
    val title: String? = null,
    val price: Long = 0,
    val soldNum: Int = 0,
    val soldCountText: String? = null,
    val propertyValueId: Long = 0,
    val sourceName: String? = null,
    val articleNumber: String? = null,
    val preSellStatus: Int? = null,
    val preSellDeliverTime: Int? = null,
    val preSellLimitPurchase: Int? = null,
    val isShowPreSellTag: Int? = null,
    val isPreSellNew: Int? = null,
    val isShow: Int? = null,
    val isShowCrossTag: Int? = null,
    val requestId: String? = null,
    val cn: String? = null,
    val maxSalePrice: Long = 0,
    val activityPrice: Long = 0,
    val discountPrice: Long = -1L,
    val newOptimalPrice: Long? = null,
    var collectionType: Int = 0,
    val skuIdList: List<SkuIdItemModel>? = null,
    val acm: String? = null,
    val originPrice: Long = 0,
    val commonTracingData: Map<String, String>? = null,
) : Parcelable, IMallFeedState, FavProductItem {
    /**
     * Any positive activityPrice counts as an activity price, so zero or a negative value falls
     * back to the regular price.
     */
    val isActivityPrice: Boolean
        get() = activityPrice > 0

    @Transient
    override val feedbackThemeId: String? = null

    override val contentTypeId: String?
        get() = contentTypeIdValue ?: toSafeString(spuId)

    override val contentAcm: String?
        get() = contentAcmValue ?: toSafeString(acm)

    override val algorithmCn: String?
        get() = algorithmCnValue ?: cn

    override val algorithmRequestId: String?
        get() = algorithmRequestIdValue ?: requestId

    /**
     * The result is never null here, because the fallback propertyValueId is a non-null Long that
     * defaults to 0.
     */
    override val productPropertyValueId: Long?
        get() = productPropertyValueIdValue ?: propertyValueId

    override fun productSpuId(): String = toSafeString(spuId)

    /**
     * Assigning a value stores an override that the getter returns from then on, and assigning
     * null brings back the derived spuId plus propertyValueId text.
     */
    override var uniqueIdentifyType: String?
        get() = uniqueIdentifyTypeValue ?: toSafeString(spuId) + propertyValueId
        set(value) {
            uniqueIdentifyTypeValue = value
        }

    /**
     * For example, activityPrice 1990 shows 1990, while activityPrice 0 shows price.
     */
    val showPrice: Long
        get() = if (isActivityPrice) {
            activityPrice
        } else {
            price
        }

    /**
     * This is declared outside the constructor, so Parcelize does not write it and it reads false
     * again after a parcel round trip; fastjson also skips it both ways.
     */
    @Transient
    @JSONField(serialize = false, deserialize = false)
    override var isShowFeed: Boolean = false

    /**
     * When GsonHelper.toJson yields null, this falls back to an empty string.
     */
    val spuProperties: String
        get() = GsonHelper.toJson(commonTracingData) ?: ""

    override fun getFavSpuId(): Long = spuId

    /**
     * No SKU is tied to this item, so the SKU id is always -1.
     */
    override fun getFavSkuId(): Long = -1

    override fun getFavPropertyValueId(): Long = propertyValueId

    override fun getFavState(): Boolean {
        // Only 1 counts as a favorite, so any other stored value, such as 2, reads as not
        // favorite.
        return collectionType == 1
    }

    override fun setFavState(isFavorite: Boolean) {
        // This overwrites the collectionType that came from the constructor or JSON.
        collectionType = if (isFavorite) 1 else 0
    }

    // Optional overrides; when null the getters fall back to values derived from the model.
    @Transient
    private var contentTypeIdValue: String? = null

    @Transient
    private var contentAcmValue: String? = null

    @Transient
    private var algorithmCnValue: String? = null

    @Transient
    private var algorithmRequestIdValue: String? = null

    @Transient
    private var productPropertyValueIdValue: Long? = null

    @Transient
    private var uniqueIdentifyTypeValue: String? = null
}
