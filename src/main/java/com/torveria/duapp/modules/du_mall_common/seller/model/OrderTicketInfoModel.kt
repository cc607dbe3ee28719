/*
 * Parcelable ticket info whose item list supplies the video upload limits; both getters read the
 * first item of type 1 and fall back to 0 when nothing matches.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderTicketInfoModel(
    val title: String?,
    val desc: String?,
    val itemInfos: List<OrderTicketItemModel>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 视频大小限制（KB）
     * */
    fun getVideoLimitKb(): Long {
        // A null list, a list with no type 1 item, or a null size on that item all yield 0L.
        return itemInfos?.firstOrNull { it.type == 1 }?.fileSizeLimitKb ?: 0L
    }

    /**
     * 视频时长
     * */
    fun getVideoDurationLimit(): Long {
        return itemInfos?.firstOrNull { it.type == 1 }?.fileTimeLimit ?: 0L
    }
}
