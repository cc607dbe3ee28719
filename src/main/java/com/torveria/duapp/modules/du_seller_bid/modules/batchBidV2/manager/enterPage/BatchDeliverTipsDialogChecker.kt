/*
 * Decides on page entry whether to show a quality-inspection confirmation dialog. It takes the
 * remind item coded "quality_inspection" from confirmModel, checks an AB flag, and reads a
 * per-user stored list of last-shown times per spuId. When all checks pass it shows the dialog,
 * saves the current time for that spuId and returns NEW; otherwise it returns CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage

import androidx.appcompat.app.AppCompatActivity
import app.router.RouterHelper
import app.router.ServiceLocator
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.BaseBidCheckerV2
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.SaveSpuItem
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.SaveSpuTimeData

/**
 * 发货提醒弹窗
 * */
class BatchDeliverTipsDialogChecker(activity: AppCompatActivity) : BaseBidCheckerV2(activity) {

    override fun getHitType(): HitType {
        val remindItem =
            confirmModel?.spuSellerBidCommonInfo?.topInfoDTO?.topTips?.remindAggregation?.remindItem
        // Only the first remind item with this code is used; if there is none the method returns
        // CANCEL.
        val item = remindItem?.find { it.code == "quality_inspection" }
        val spuBasicDTO = confirmModel?.spuSellerBidCommonInfo?.spuBasicDTO
        val skuId = spuBasicDTO?.skuPriceDto?.skuDto?.spuId
        // The stored JSON key includes the current user id, so each account keeps its own list of
        // shown times.
        val spuTime = GsonHelper.fromJson(
            MmkvUtils.get(
                "", "mmkv_bid_deliver_dialog${ServiceLocator.getAccountService().userId}", null
            ) as String?,
            SaveSpuTimeData::class.java,
            "GsonHelper_fromJson"
        )
        // With no stored entry the time falls back to 0, so currentTime minus 0 is larger than the
        // window and the dialog can show on the first visit.
        val expireTime =
            spuTime?.list?.firstOrNull { it.spuId == skuId }?.time ?: 0L
        val currentTime = System.currentTimeMillis()
        // 同一 SPU 30 天内只提醒一次
        if (
            AbTestManager.getValue("583_bid_quality_inspection", "0") == "1" &&
            item != null &&
            currentTime - expireTime > 3600_000L * 24 * 30
        ) {
            val modelv2 = MallDialogBasicModel(
                title = "请再次确认",
                content = item.content ?: "",
                contentGravity = 3,
                positiveContent = "确认出售",
                negativeContent = "查看瑕疵",
                negativeCallback = {
                    RouterHelper.openUrlWithBundle(activity, item.url, null)
                }
            )
            MallDialogFactory.createDialogWithTag(activity, modelv2)
            // The list is copied into a mutable list so an existing entry is updated in place and
            // a new one is appended, which keeps one entry per spuId.
            val list = spuTime?.list?.toMutableList() ?: mutableListOf()
            val spu = list.firstOrNull { it.spuId == skuId }
            if (spu != null) {
                spu.time = System.currentTimeMillis()
            } else {
                list.add(SaveSpuItem(skuId, System.currentTimeMillis()))
            }
            MmkvUtils.put(
                GsonHelper.toJson(SaveSpuTimeData(list)),
                "mmkv_bid_deliver_dialog${ServiceLocator.getAccountService().userId}",
                null
            )
            return HitType.NEW
        }

        return HitType.CANCEL
    }
}
