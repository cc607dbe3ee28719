/*
 * Completes the living step the same way as the hand-certification handler. For a non-null model
 * it calls queryProcessStatus with finish set, sets RESULT_OK and posts a CloseEvent; a null model
 * is ignored.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.ProcessStatusModel
import event.bind.CloseEvent
import org.greenrobot.eventbus.EventBus

class RouteAuthFaceActivityLivingFinish1(private val activity: RouteAuthFaceActivity ) :
    Function1<ProcessStatusModel?, Unit> {
    override fun invoke(model: ProcessStatusModel?) {
        model?.let { processStatusModel ->
            val status = processStatusModel.status
            val node = processStatusModel.processNode
            val url = processStatusModel.url
            val riskVerifyItems = processStatusModel.riskVerifyItems
            // Unlike the hand-certification path, financeEntrance is passed through as is, null
            // included, instead of being replaced by an empty string.
            FinancialStageKit.queryProcessStatus(
                token = status,
                code = node,
                authId = url,
                activity = activity,
                finish = true,
                financeEntrance = activity.financeEntrance,
                extraInfoModelJsonStr = activity.extraInfoJson
            )
            activity.setResult(Activity.RESULT_OK)
            EventBus.getDefault().post(CloseEvent())
        }
    }
}
