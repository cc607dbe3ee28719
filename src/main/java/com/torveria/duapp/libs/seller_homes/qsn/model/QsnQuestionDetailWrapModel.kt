/*
 * Wraps a question detail with its id, optional verify code, pass params and tracking, and maps
 * pageId to sensor and source decisions.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.torveria.duapp.modules.qsn_common.model.QsnTrackModel

@Parcelize
class QsnQuestionDetailWrapModel(
    val questionId: Long,
    val detailModel: QsnQuestionDetailModel,
    val verifyCode: String? = null,
    val passParams: String? = null,
    val extraTrack: QsnTrackModel = QsnTrackModel.empty,
    val pageId: Int = 0 // 6-订单详情页 8-个人商家入驻页 9-品宣详情页

) : Parcelable {
    /**
     * True only for pageId 6, 8 or 9; any other value, including the default 0, gives false.
     */
    fun isNeedSensor(): Boolean {
        return pageId == 6 ||
                pageId == 8 ||
                pageId == 9
    }

    fun isOrderSource(): Boolean {
        return pageId == 6
    }

    /**
     * Returns the label from the pageId comment for 6, 8 or 9, else an empty string, so it covers
     * the same cases as isNeedSensor.
     */
    fun getSensorSourceName(): String {
        return when (pageId) {
            6 -> "订单详情页"
            8 -> "个人商家入驻页"
            9 -> "品宣详情页"
            else -> ""
        }
    }
}
