/*
 * Holds one logistics segment's display data for a seller order: times, allocation images,
 * identification and flaw results, and quality-check standard links. Reading
 * realQualityFlawPriceReductionInfo stamps the countdown start on the price-reduction info and
 * returns that same object.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.SystemClock
import com.torveria.duapp.common.bean.ImageViewModel

data class SegmentItemModel(
    val arriveTime: String?,//到达时间
    val time: String?,//“时间”
    val images: List<ImageViewModel>?,//配货图片
    val received: Boolean = false,
    val arriveDate: String?,
    val identifyFailReason: String?,//识别失败原因
    val flawTitle: String?,//质检结果，瑕疵弹框标题
    val flawContent: String?,//质检结果，瑕疵弹框内容
    val title: String?,
    val desc: String?,
    val qualityFlawPriceReductionInfo: OrderLogisticQualityFlawPriceReductionInfo?,
    val segmentRemind: FlawPriceDealResultModel?,//瑕疵价商品处理结果提醒（换货）
    val checkStandardTitle: String?,
    val checkStandardLink: String?,
    val identifyDetailInfo: LogisticIdentifyDetailInfo?
) {
    /**
     * Every read overwrites startCountDownTime, so a countdown measured from it restarts each time
     * this getter is called; a null info returns null without touching the clock.
     */
    val realQualityFlawPriceReductionInfo: OrderLogisticQualityFlawPriceReductionInfo?
        get() = this.qualityFlawPriceReductionInfo?.let {
            val countdownInfo = qualityFlawPriceReductionInfo.countdownInfo
            // elapsedRealtime counts from boot and does not jump when the wall clock is changed; a
            // null countdownInfo skips the stamp but still returns the info.
            countdownInfo?.startCountDownTime = SystemClock.elapsedRealtime()
            return@let qualityFlawPriceReductionInfo
        }

}
