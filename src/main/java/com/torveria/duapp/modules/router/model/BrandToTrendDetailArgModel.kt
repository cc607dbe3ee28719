/*
 * Adds a brand id and a sort type to the single trend-detail arguments and hands the shared fields
 * to the superclass constructor.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class BrandToTrendDetailArgModel(
    override val params: CommonParams,
    override var imagePosition: Int = 0,
    override var imageId: Long = 0,
    override var detailModel: String = "",
    var brandId: Long = 0,
    var sortType: String = "",
    override var preloadImageUrl: String? = null
) : TrendDetailSingleArgModel(params, imagePosition, imageId, detailModel, preloadImageUrl), Parcelable
