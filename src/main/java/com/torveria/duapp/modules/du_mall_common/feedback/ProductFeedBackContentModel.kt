package com.torveria.duapp.modules.du_mall_common.feedback

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The product feedback menu (CommonProductFacade.getMallFeedBackInfo): its items, the grouped "more" items and the similar-products entry. */
@Parcelize
data class ProductFeedBackContentModel(
    val feedBackList: List<ProductFeedBackItemContentModel>? = null,
    val moreFeedBackList: List<ProductFeedBackMoreItemContentModel>? = null,
    val similar: ProductFeedBackSimilarItemContentModel? = null
) : Parcelable
