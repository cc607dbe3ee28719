/*
 * Routes a click to one of two handlers, chosen by the integer type given at construction. Type 0
 * treats target as a BankCardVerifyActivity and starts bank-card verification with its card id and
 * fund channel code. Every other type treats target as an FsForceReadAgreementDialog: it may track
 * the click, then reports the confirmation result to the dialog's callback. Both branches then
 * hand the view to the Sensors auto-track helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmationDetailResult
import com.torveria.duapp.modules.financialstagesdk.model.PreSubmitSceneType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceAppClick1523
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsForceReadAgreementDialog
import app.applystatus.FinancialStageFacade

class ClickDispatcher(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    // 根据 type 把点击事件分发给对应的 target 处理
    override fun onClick(v: View?) {
        // The cast is not checked against type, so a target that does not match its branch throws
        // ClassCastException. Callers must pair 0 with the verify activity and any other value
        // with the dialog.
        when (type) {
            0 -> {
                (target as BankCardVerifyActivity).apply {
                    FinancialStageFacade.bankCardVerify(cardId.orEmpty(), fundChannelCode, BankCardVerifyCallback(this))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                (target as FsForceReadAgreementDialog).apply {
                    // Only the ordinary-credit scene is tracked. A null sensorInfo makes this
                    // comparison false, so tracking is skipped.
                    if (sensorInfo?.scene == PreSubmitSceneType.SCENE_ORDINARY_CREDIT.scene) {
                        // 普通授信场景的神策埋点
                        FinancialStageKit.config.sdkTask?.track(
                            "finance_app_click", "1523",
                            FinanceAppClick1523(
                                binding?.tvTitle?.text.toString(),
                                sensorInfo?.financeEntrance.orEmpty(),
                                FinanceExtraInfoHelper.booleanToFlag(sensorInfo?.isFinanceFloating),
                                FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoJson).orEmpty()
                            )
                        )
                    }
                    onResultCallback?.invoke(
                        if (hasConfirmationContent()) {
                            ConfirmationDetailResult(
                                confirmationDetail?.type,
                                confirmClicked
                            )
                        } else {
                            null
                        }
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

}
