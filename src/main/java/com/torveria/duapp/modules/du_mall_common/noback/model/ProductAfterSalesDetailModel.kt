/*
 * Parcelable after-sales detail data for a product that can hand the UI a trimmed detail list and
 * build a copy with freshly copied detail entries.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductAfterSalesDetailModel(
    val choiceDesc: String? = null,
    val details: List<DetailModel>? = null,
    val instructionUrl: String? = null,
    var showConfirmBtn: Boolean? = null,
    val partialLimitMessageInfo: PartialLimitMessageInfo? = null,
) : Parcelable {

    // At most the first two details are shown in the UI
    val detailUiList: List<DetailModel>?
        get() = details?.take(2)

    /**
     * Each DetailModel is replaced by the result of its own deepCopy, but partialLimitMessageInfo
     * is passed as the same reference, so changes made to it through either model show up in both.
     */
    fun deepCopy(): ProductAfterSalesDetailModel = ProductAfterSalesDetailModel(
        choiceDesc = choiceDesc,
        details = details?.map { it.deepCopy() },
        instructionUrl = instructionUrl,
        showConfirmBtn = showConfirmBtn,
        partialLimitMessageInfo = partialLimitMessageInfo,
    )
}
