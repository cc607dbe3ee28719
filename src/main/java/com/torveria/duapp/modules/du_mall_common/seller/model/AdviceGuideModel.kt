/*
 * Carries one bid-advice block between screens as a Parcelable and turns its type-1 highlighted
 * spans into a JSON label array for tracking. The getter rebuilds the array on every read by
 * cutting each span out of adviceText. Any failure goes to the shared exception callback, and the
 * labels collected before it are still returned.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.torveria.duapp.modules.du_mall_common.noback.model.BidActivityInfoModel
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager
import kotlinx.android.parcel.Parcelize

/**
 * 出价建议模块
 *
 * @property adviceTypes 建议类型
 * @property adviceText 出价建议文本
 * @property guideType 引导Type
 * @property buttonName 引导button名称
 * @property buttonSecondName 引导button第二行文案
 * @property advicePrice 建议价格
 * @property adviceTagIndex 标签索引位置
 */
@Parcelize
data class AdviceGuideModel(
    val adviceTypes: List<Int>? = null,
    val adviceText: String? = null,
    val guideType: Int,
    val buttonName: String? = null,
    val buttonSecondName: String? = null,
    val advicePrice: Long,
    val adviceTagIndex: List<BidGuideTextHyperlinkModel>? = null,
    val jumpUrl: String? = null,
    val activityInfo: BidActivityInfoModel? = null,
    val pointExtend: String? = null
) : Parcelable {
    // 埋点用：将 type 为 1 的标签文字组成 json 数组
    val adviceGuideLabelGroupBySensorPoint: String
        get() = JSONArray().apply {
            runCatching {
                adviceTagIndex?.forEach {
                    if (it.type == 1) {
                        add(JSONObject().apply {
                            // For startIndex 2 and length 3 this takes substring(2, 5). A span
                            // that runs past the end of the text throws and stops the loop.
                            put("label_name", adviceText?.substring(it.startIndex, it.startIndex + it.length))
                        })
                    }
                }
            }.onFailure {
                ThreadPoolManager.exceptionCallback?.invoke(it)
            }
        }.toJSONString()
}
