/*
 * Moves the selected flag from the previously selected limit to the newly chosen one, then redraws
 * both rows and refreshes the sign tips text for the new limit. The row indices are captured when
 * the action is built, so the action redraws those rows even if it runs later.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreePaymentLimitModel

internal class LimitItemUpdateSelect(
    val old: StagesSecretFreePaymentLimitModel?,
    val new: StagesSecretFreePaymentLimitModel,
    val that: StagesSecretFreePaymentSettingActivity,
    val oldIndex: Int,
    val newIndex: Int
) : Function0<Unit> {

    override fun invoke() {
        //更新选中状态
        this.old?.isSelected = false
        this.new.isSelected = true
        //刷新
        this.that.limitAdapter.notifyItemChanged(oldIndex, "")
        this.that.limitAdapter.notifyItemChanged(newIndex, "")
        //刷新文案
        this.that.updateSignTips(this.new)
    }
}
