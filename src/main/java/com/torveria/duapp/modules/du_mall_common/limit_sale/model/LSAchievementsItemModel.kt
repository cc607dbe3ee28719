/*
 * Holds one code entry tied to a raffleId, with its status, type and related user, so it can be
 * passed between Android components as a Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.limit_sale.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class LSAchievementsItemModel(
    val codeId: Long,
    val code: String?,
    val codeStatus: Int,
    val codeStatusText: String?,
    val codeType: Int,
    val codeTypeText: String?,
    val raffleId: Long,
    val relatedUserIcon: String?,
    val relatedUserId: String?,
    val relatedUserNickname: String?,
) : Parcelable {

    /**
     * Returns true only when codeType equals 5; every other value returns false.
     */
    fun isHighValueType(): Boolean {
        return codeType == 5
    }

}
