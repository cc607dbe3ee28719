package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.SaveSpuItem
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.SaveSpuTimeData
import app.router.RouterHelper
import app.router.ServiceLocator

/**
 * @desc 质检功能确认弹窗
 */
class DeliverTipsDialogChecker(activity: AppCompatActivity) : BaseBidChecker(activity) {
    override fun getHitType(): HitType {
        val spuId =  bidModel?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId
        // Stored per user id; null when nothing has been saved for this user yet.
        val pref = GsonHelper.fromJson<SaveSpuTimeData>(
            MmkvUtils.get(
                "",
                "mmkv_bid_deliver_dialog" + ServiceLocator.getAccountService().userId,
                null
            ), SaveSpuTimeData::class.java, "GsonHelper_fromJson"
        )
        val latestTime = System.currentTimeMillis()
        // An SPU never shown before gets 0, so the interval is huge and the dialog qualifies.
        val time = pref?.list?.firstOrNull { it.spuId == spuId }?.time ?: 0L
        val interval = latestTime - time
        val qualityInspectionTips = bidModel
            ?.topInfoDTO?.topTips?.remindAggregation?.remindItem?.find {
                it.code == "quality_inspection"
            }
        // Needs all three: the experiment value "1", a quality_inspection tip, and more than 30
        // days (2,592,000,000 ms) since this SPU's last showing.
        return if ((AbTestManager.getStringValue(
                "583_bid_quality_inspection",
                "0"
            ) == "1") && qualityInspectionTips != null && interval > 1000L * 60 * 60 * 24 * 30
        ) {
            MallDialogFactory.createDialogWithTag(
                activity,
                MallDialogBasicModel(
                    title = "请再次确认",
                    content = qualityInspectionTips.content ?: "",
                    contentGravity = 3,
                    positiveContent = "确认出售",
                    negativeContent = "查看瑕疵",
                    negativeCallback = {
                        RouterHelper.openUrlWithBundle(activity, qualityInspectionTips.url, null)
                    }
                )
            )
            // toMutableList returns a new list, so the loaded data is rebuilt and saved whole.
            val list = pref?.list?.toMutableList() ?: mutableListOf()
            val item = list.find { it.spuId == spuId }
            if (item != null) {
                // Records this showing, which suppresses the dialog for this SPU for another 30
                // days.
                item.time = System.currentTimeMillis()
            } else {
                list.add(SaveSpuItem(spuId, System.currentTimeMillis()))
            }
            MmkvUtils.put(
                GsonHelper.toJson(SaveSpuTimeData(list)),
                "mmkv_bid_deliver_dialog" + ServiceLocator.getAccountService().userId,
                null
            )
            // NEW means a dialog was created; CANCEL means nothing was shown.
            HitType.NEW
        } else {
            HitType.CANCEL
        }
    }
}
