/*
 * Holds an order's inspection data as a Parcelable, so it can travel in a Bundle or Intent. It
 * also derives a flat list of pictures and videos. That list is rebuilt from pictureAndVideoInfo
 * on every read, so changes to that mutable list show up on the next read. isPreloadSuccess is the
 * only var and defaults to false.
 */
package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewInspectionModel(
    val cardCoverVideoUrl: String?,
    val chinaInspectLogoUrl: String?,
    val identifyGuarderDescUrl: String?,
    val identifyPassIcon: String?,
    val spuId: Long?,
    val pictureAndVideoInfo: MutableList<PictureAndVideoInfo>?,
    val qualityInspectReportList: List<QualityInspectReportList>?,
    val subOrderStatus: String?,
    var isPreloadSuccess: Boolean = false,
    val questionnaireLinkUrl: String?,
    val craftInfo: CraftInfoModel?
) : Parcelable {

    /**
     * 将图片和视频信息按 url 扁平化，每个 url 一项；没有 url 时保留一项（url 为 null）
     */
    val flatMapPictureAndVideoInfo: List<LocalPictureAndVideoInfo>
        get() {
            val pictureInfoList = mutableListOf<LocalPictureAndVideoInfo>()
            // A null pictureAndVideoInfo gives an empty list.
            pictureAndVideoInfo?.forEach {
                // A null or empty url list still yields one entry with a null url, so the item is
                // not dropped.
                if (it.url.isNullOrEmpty()) {
                    pictureInfoList.add(
                        LocalPictureAndVideoInfo(
                            it.title,
                            it.type,
                            null,
                            it.desc,
                            it.needBackgroundColor,
                            it.videoResultInfo
                        )
                    )
                } else {
                    // Each url gets its own entry that copies the other fields; an item with urls
                    // a and b gives two entries.
                    it.url.forEach { url ->
                        pictureInfoList.add(
                            LocalPictureAndVideoInfo(
                                it.title,
                                it.type,
                                url,
                                it.desc,
                                it.needBackgroundColor,
                                it.videoResultInfo
                            )
                        )
                    }
                }
            }
            return pictureInfoList
        }
}
