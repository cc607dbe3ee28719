/*
 * Carries quality-flaw inquiry content as a Parcelable and gives IDeadlineOperator its remainTime,
 * which is held in milliseconds, as whole seconds.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.common.bean.ImageViewModel
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class OpQualityFlawInquiriesModel(
    val title: String?,
    val desc: String?,
    val tips: String?,
    var remainTime: Long,
    val images: List<ImageViewModel>?,
    val qualityInspectionItemTips: List<QualityInspectionItemModel>?,
    val qualityInspectionItems: List<QualityInspectionItemModel>?,
    val radios: List<QualityRadioModel>?,
    val moreImageUrl: String?,
    val moreImageText: String?
) : Parcelable, IDeadlineOperator {
    /**
     * Integer division truncates, so 2500 ms reports 2 seconds.
     */
    override fun getDeadlineSec(): Long? {
        return remainTime / 1000
    }

    /**
     * Converts seconds back to milliseconds, e.g. 3 becomes 3000.
     */
    override fun updateDeadline(newValue: Long) {
        remainTime = newValue * 1000
    }
}
