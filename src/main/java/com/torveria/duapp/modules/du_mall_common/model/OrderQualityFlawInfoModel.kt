/*
 * Holds one order's flaw ruling for display: ruling images, button codes, countdown, quality
 * result, inspection items and tips, and a more-images link. @Parcelize writes every constructor
 * property into the Parcel, so an instance can be passed between Android components.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.common.bean.ImageViewModel
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * @Description : 瑕疵裁定
 */
@Parcelize
data class OrderQualityFlawInfoModel(
    //裁定图片
    var images: List<ImageViewModel?>? = null,
    // 按钮列表
    var btns: MutableList<Int>? = null,
    // 标题
    var title: String? = null,
    // 描述
    var desc: String? = null,
    // 剩余时间
    var remainTime: Long = 0,

    // 鉴定结果
    // 标题
    var qualityResultTitle: String? = null,
    // 描述
    var qualityResultDesc: String? = null,
    // 鉴定结果图片
    var qualityResultImg: String? = null,


    // 第三方检测中心鉴定标题
    var qualityInspectionTitle: String? = null,
    // 鉴定项
    var qualityInspectionItems: MutableList<QualityInspectionItemModel>? = null,
    // 鉴定提示
    var qualityInspectionItemTips: MutableList<QualityInspectionItemModel>? = null,
    // 瑕疵裁定的信息保留描述
    var flawRetentionCopy: String? = null,
    // 查看更多图片URL
    val moreImageUrl : String? = null,
    // 查看更多标题
    val moreImageText: String? = null
) : Parcelable {
    /**
     * Declared in the body and marked ignored, so it is never parcelled; a copy read back from a
     * Parcel starts at 0L, and so does one from copy().
     */
    @IgnoredOnParcel
    var realDeadlineMs: Long = 0L
}
