/*
 * Handles a tap on the settings screen's ID-card row. It records the tap, then takes one of two
 * paths: it shows the unsign dialog when the model asks for updated real-name info, or it clears
 * any pending red dot and opens the supplementary ID-card OCR page. It reads and writes the
 * activity's binding and settingModel directly, so the binding must be ready before the first tap.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.modules.financialstagesdk.StageOcrFinanceSource
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import app.applystatus.FinancialStageFacade

/**
 * 设置页补充身份证点击listener
 */
class SettingClickListener(val settingActivity: FsSettingActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Both texts are read before the red-dot branch can clear the description, so the tracked
        // subtitle is the text shown at tap time.
        val settingTextTitle = settingActivity.binding.tvIdCardTitle.text.toString()
        val settingTextSubtitle = settingActivity.binding.tvIdCardDesc.text.toString()
        settingActivity.trackClickEvent(
            settingTextTitle,
            settingTextSubtitle,
            4
        )

        // A null model counts as false here, so a missing model falls through to the OCR branch.
        if (settingActivity.settingModel?.updateRealNameInfo == true) {
            settingActivity.showUnSignDialog()
        } else {
            //带小红点的
            if (settingActivity.binding.idCardRedDot.visibility == View.VISIBLE) {
                val accountInfoRedPoint = settingActivity.settingModel?.ocrManage
                    ?.accountInfoRedPoint
                val redPoint = accountInfoRedPoint?.redPoint
                val contextStringCallback = com.torveria.duapp.modules.financialstagesdk.ui.activity.ContextStringCallback()
                // Passes the map's "callback" entry and the whole map; a null model, ocrManage or
                // map makes both arguments null.
                FinancialStageFacade.redPointCallback(
                    redPoint?.get("callback"),
                    redPoint,
                    contextStringCallback.withoutToast().withAsync(true)
                )
                // Hiding the dot here means a second tap skips the red-dot call and goes straight
                // to the OCR page.
                settingActivity.binding.idCardRedDot.visibility = View.GONE
                settingActivity.binding.tvIdCardDesc.text = null
            }

            // Runs whether or not the dot was visible.
            settingActivity.launchOcrPage(
                StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type,
                StageOcrFinanceSource.FINANCE_SOURCE_SUPPLEMENT_ID_CARD_SET_OCR_MANAGER
                    .financeSource
            )
        }
        // Reached on both branches, after the click has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
