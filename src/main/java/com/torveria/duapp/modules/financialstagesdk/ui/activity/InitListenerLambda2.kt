/*
 * Handles the dialog's close click. It logs the entrance, the operation data as JSON and the page
 * source, then notifies ActivityAop and finishes the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

class InitListenerLambda2(
    private val activity: FinanceStageDialogActivity
) : Function0<Unit> {
    override fun invoke() {
        FinanceSensorPointMethod.trackAppClick_3485_8077(
            financeEntrance = activity.financeEntrance ?: "",
            contentInfo = GsonHelper.toJson(activity.viewModel.popWindowModel?.operationInfo?.operationSpmObject),
            pageSource = activity.spmSource ?: ""
        )
        // ActivityAop receives the activity, a class-name string naming this listener and
        // "invoke", and it is called before finish().
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceStageDialogActivity\$initListener\$2",
            "invoke"
        )
        activity.finish()
    }
}
