package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One benefit of a bid benefit card: its tag, description (with link styles), sub text and the
 * button that opens the sku picker for skuIds of channel bidType.
 */
@Parcelize
data class BidBenefitDetailModel(
    val tagName: String? = null,
    val desc: String? = null,
    val descStyles: List<TextHyperlinkModel>? = null,
    val subDesc: String? = null,
    val buttonName: String? = null,
    val skuIds: List<Long>? = null,
    val bidType: Int? = null,
    val activityId: String? = null,
    /** The tag's icon. */
    val icon: String? = null
) : Parcelable
