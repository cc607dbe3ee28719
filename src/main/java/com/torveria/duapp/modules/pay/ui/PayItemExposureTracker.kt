/*
 * Sends one exposure event for each visible pay method row. It takes indexed views and maps each
 * index to the dialog's selected pay method at that position. It finds the PayMethodEnum with the
 * same method code to get the stats pay type, and the first track model with the same code to get
 * the title. It adds order, fold group and strategy fields and sends them through
 * SensorTracker.track.
 */
package com.torveria.duapp.modules.pay.ui

import android.util.ArrayMap
import android.view.View
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierAttachInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.model.CashierPayMethodTrackModel
import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Lambda

internal class PayItemExposureTracker(
    val dialog: PaySelectorDialog
) : Lambda<Unit>(1), Function1<List<IndexedValue<View>>, Unit> {

    override fun invoke(list: List<IndexedValue<View>>) {
        for (indexedValue in list) {
            var index = indexedValue.index
            // The loop stops at the first index that has no pay method. Later entries in the list
            // are then not reported, even if their indexes are valid.
            val orNull: PayMethod = dialog.selectedMethods.getOrNull(index) ?: break
            // Positions are reported 1-based
            index++
            val orderIdForTrack = dialog.getOrderIdForTrack()
            // A linear search over every enum value where the first match wins. With no match, the
            // pay type is built from null.
            var payMethodEnum: PayMethodEnum? = null
            for (payMethodEnum2 in PayMethodEnum.values()) {
                if (payMethodEnum2.methodCode == orNull.methodCode) {
                    payMethodEnum = payMethodEnum2
                    break
                }
            }
            val staticsPayType = toSafeString(payMethodEnum?.staticsPayType)
            val cashierModel: CashierModel? = dialog.cashierModel
            val cashierAttachInfo: CashierAttachInfoModel? = cashierModel?.cashierAttachInfo
            // A missing model, attach info or fold group each fall back to an empty string.
            val cashierFoldGroup = cashierAttachInfo?.cashierFoldGroup ?: ""
            val methodCode = orNull.methodCode ?: ""
            var cashierPayMethodTrackModel: CashierPayMethodTrackModel? = null
            // If no track model has the same method code, the title sent is an empty string.
            for (trackModel in dialog.payMethodTrackModels) {
                if (trackModel.methodCode == orNull.methodCode) {
                    cashierPayMethodTrackModel = trackModel
                    break
                }
            }
            val methodName = cashierPayMethodTrackModel?.methodName ?: ""
            val isCrossText = dialog.getIsCrossText()
            val typeId = dialog.typeId
            val cashierModel2: CashierModel? = dialog.cashierModel
            val strategyId = cashierModel2?.cashierAttachInfo?.strategyId ?: ""
            // The 8 is only a starting capacity. Ten keys are put, and ArrayMap grows to fit them.
            val arrayMap = ArrayMap<String, Any?>(8)
            arrayMap.put("position", index)
            arrayMap.put("order_id", orderIdForTrack)
            arrayMap.put("payment_method", staticsPayType)
            arrayMap.put("customer_group_info_list", cashierFoldGroup)
            arrayMap.put("method_code", methodCode)
            arrayMap.put("method_title", methodName)
            arrayMap.put("pay_order_type", isCrossText)
            arrayMap.put("type_id", typeId)
            // The trade strategy id is always sent as an empty string.
            arrayMap.put("trade_strategy_id", "")
            arrayMap.put("cashier_strategy_id", strategyId)
            SensorTracker.track("trade_order_pay_exposure", "1479", "3387", arrayMap)
        }
    }
}
