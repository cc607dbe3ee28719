/*
 * When hand certification finishes with a non-null status model, the model's fields go to
 * queryProcessStatus with finish set. The activity result is then marked OK and a CloseEvent is
 * posted on the default EventBus. A null model does nothing at all.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.ProcessStatusModel
import event.bind.CloseEvent
import org.greenrobot.eventbus.EventBus

class RouteAuthFaceActivityFinishHandCertification1(private val activity: RouteAuthFaceActivity ) :
    Function1<ProcessStatusModel?, Unit> {
    override fun invoke(model: ProcessStatusModel?) {
        model?.let { processStatusModel ->
            val status = processStatusModel.status
            val node = processStatusModel.processNode
            val riskVerifyItems = processStatusModel.riskVerifyItems
            val url = processStatusModel.url
            // Names change on the way in: status goes in as token, processNode as code and url as
            // authId. A null financeEntrance is sent as an empty string.
            FinancialStageKit.queryProcessStatus(
                token = status,
                code = node,
                authId = url,
                activity = activity,
                finish = true,
                financeEntrance = activity.financeEntrance ?: "",
                extraInfoModelJsonStr = activity.extraInfoJson,
            )
            activity.setResult(Activity.RESULT_OK)
            EventBus.getDefault().post(CloseEvent())
        }
    }
}
