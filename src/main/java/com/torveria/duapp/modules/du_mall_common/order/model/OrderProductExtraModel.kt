/*
 * Carries the optional display settings for one order product item, and @Parcelize generates its
 * Parcelable code so it can be passed through Android bundles or intents.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import app.display.ScreenUtils

@Parcelize
data class OrderProductExtraModel
/**
 * ScreenUtils.dpToPx(90) runs on each default construction; isCanceled defaults to true, and null
 * flags differ from false.
 */
constructor(
        val productPicSize: Int = ScreenUtils.dpToPx(90),
        val skuQuantityDesc: String? = null,
        val titleMaxLine: Int? = null,
        val titleEllipsize: Boolean? = false,
        val tagList: List<String>? = null,
        val customTagList: List<CustomTag>? = null,
        val income: String? = null,
        val showRightPrice: Boolean? = false,
        val showRightBottomPrice: Boolean? = false,
        val showPropLogo: Boolean? = false,
        val isCanceled: Boolean? = true,
        val poundageTagModel: PoundageTagModel? = null,
        val toYuanWithPoints: Boolean? = false,
        val skuPicLeftTopDes: String? = null,
        val showPriceWithDecimal: Boolean? = false
) : Parcelable
