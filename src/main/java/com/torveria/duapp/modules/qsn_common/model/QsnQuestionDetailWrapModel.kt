/*
 * Wraps a questionnaire detail with its id, signature, pass-through params and tracking data, and
 * turns the triggering page id into a tracking label and source checks.
 */
package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 问卷详情模型,及一些外部传递的额外数据
 */
@Parcelize
class QsnQuestionDetailWrapModel (
    //问卷id
    val questionId: Long,
    //问卷内容
    val detailModel: QsnQuestionDetailModel ,
    //验签
    val verifyCode :String? = null,
    //透传参数
    val passParams : String? = null ,
    //埋点数据
    val extraTrack :QsnTrackModel = QsnTrackModel.empty,
    //触发问卷的页面
    val pageId: Int = 0
):Parcelable {

    /**
     * 用于问卷来源的埋点
     */
    val sensorSourceName: String
        get() {
            // Only ids 8, 6 and 9 get a label; any other id, including the default 0, gives an
            // empty string.
            return when (pageId) {
                //个人商家入驻页
                8 -> "个人商家入驻页"
                //订单详情页
                6 -> "订单详情页"
                //品宣详情页
                9 -> "品宣详情页"
                else -> ""
            }
        }

    /**
     * True for exactly the ids that sensorSourceName labels, so it is true only when that label is
     * non-empty.
     */
    fun isNeedSensor() = pageId == 6 ||
            pageId == 8 ||
            pageId == 9

    /**
     * Id 6 is the one labelled "订单详情页".
     */
    fun isOrderSource() = pageId == 6
}
