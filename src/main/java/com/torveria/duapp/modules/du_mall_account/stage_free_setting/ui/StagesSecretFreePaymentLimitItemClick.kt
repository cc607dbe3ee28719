package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import android.util.ArrayMap

import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreePaymentLimitModel
import com.torveria.duapp.modules.du_mall_common.extension.select
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * Click handler for a limit item: it reports the click first, then moves the selection.
 */
class StagesSecretFreePaymentLimitItemClick(
    private val entered: StagesSecretFreePaymentSettingActivity
) : Function2<StagesSecretFreePaymentLimitModel, Int, Unit> {

    override fun invoke(p1: StagesSecretFreePaymentLimitModel, p2: Int) {
        entered.onLimitItemClick(p1, p2)
    }

    private fun StagesSecretFreePaymentSettingActivity.onLimitItemClick(
        item: StagesSecretFreePaymentLimitModel,
        position: Int
    ) {
        // Tracking runs before the early return, so clicking the already selected item is still
        // reported.
        SensorTracker.track(
            "finance_app_click", "3453",
            "7665",
            ArrayMap<String, Any?>(8).apply {
                put("status", freeModel?.status() ?: 0)
                put("page_type", freeModel?.pageType() ?: "")
                // content_info is a JSON object of the default and chosen limit; missing values
                // are sent as empty strings.
                put(
                    "content_info", GsonHelper.toJson(
                        mapOf(
                            "default_limit" to (freeModel?.defaultLimit ?: ""),
                            "actual_limit" to (item.quota?.amountView ?: "")
                        )
                    ) ?: ""
                )
                put("container_type", financeFloating.select(::LimitItemClickOne, ::LimitItemClickZero))
                put("page_source", pageSource ?: "")
            }
        )
        //上次选中的数据，再次选中无意义
        val selectedItem = limitAdapter.items.filterIsInstance<StagesSecretFreePaymentLimitModel>()
            .firstOrNull { it.isSelected }
        // This is -1 when no item is selected, so any clicked position then passes the check.
        val indexOfFirst = limitAdapter.items.indexOf(selectedItem)
        if (indexOfFirst == position) {
            return
        }
        
        val action = LimitItemUpdateSelect(
            selectedItem,
            item, this, indexOfFirst, position
        )
        
        // When open, the selection only changes once onSuccess runs; a null quota amount is sent
        // as "80000".
        if (freeModel?.isOpen == true) {
            //若已经开通免密，则设置成功后再更新选中状态
            submitSetting(
                true,
                true,
                null,
                null,
                item.quota?.amount?.toString() ?: "80000",
                onSuccess = LimitItemClickAction(action)
            )
        } else {
            //若没有开通免密，则不做任何校验，仅更新选择状态
            action()
        }
    }
}
