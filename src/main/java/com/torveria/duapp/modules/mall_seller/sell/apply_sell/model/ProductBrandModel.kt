/*
 * Holds one brand (id, name, type and logo) as a Parcelable record. It also carries two mutable
 * UI-only fields: the highlight text and the click listener of the brand item view. fastjson
 * leaves both out when it serializes. Equality and the hash read the highlight but never the
 * listener.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SelectBrandItemView
import kotlinx.android.parcel.Parcelize

/**
 * 品牌
 *
 *
 * brandId	Long	品牌id
 * brandName	String	品牌名称
 * type	Integer	品牌类型
 * logoUrl	String	品牌logo
 */
@NoArgSupport
@Parcelize
data class ProductBrandModel(
    val brandId: Long,
    val brandName: String?,
    val type: Int,
    val logoUrl: String?
) : Parcelable {
    /**
     * These body properties are not constructor parameters, so Parcelize does not write them and
     * data-class copy and toString do not carry them.
     */
    @Transient
    @JSONField(serialize = false) //是否需要高亮
    var highLight: String? = null

    //当前点击在此item上
    @Transient
    @JSONField(serialize = false)
    var onItemClickListener: SelectBrandItemView.BrandSelectListener? = null

    /**
     * A highlight change makes two records of the same brand unequal. Any other type falls back to
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ProductBrandModel) {
            return brandId == other.brandId && brandName == other.brandName && type == other.type && logoUrl == other.logoUrl && highLight == other.highLight
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // brandId is not part of the hash. Equal objects still hash alike, but brands that differ
        // only by id collide.
        var result = if (brandName != null) brandName.hashCode() else 0
        result = 31 * result + type
        result = 31 * result + if (logoUrl != null) logoUrl.hashCode() else 0
        result = 31 * result + if (highLight != null) highLight.hashCode() else 0
        return result
    }
}
