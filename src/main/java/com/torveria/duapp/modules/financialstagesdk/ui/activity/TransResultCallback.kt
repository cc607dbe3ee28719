/*
 * Handles the trans result that TransAfterFaceCallback requests in the mall trans flow. When the
 * account status equals AuthStatusEnum.SUCCESS, it may post a BindEvent on the default EventBus
 * and then starts the bind-card path check. Any other status, or a null result, opens
 * TransApplyResultActivity and finishes the activity with RESULT_OK.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.content.Intent
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.helper.MallBindBankCardHelper
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatusEnum
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.TransApplyResultInfo
import event.BindEvent
import org.greenrobot.eventbus.EventBus

internal class TransResultCallback(
    private val activity: RouteAuthFaceActivity
) : (TransApplyResultInfo?) -> Unit {

    override fun invoke(result: TransApplyResultInfo?) {
        // A null result gives a null status, which never equals the SUCCESS status, so it follows
        // the failure branch.
        val success = result?.accountStatus == AuthStatusEnum.SUCCESS.status
        if (success) {
            val extraInfoModel = GsonHelper.fromJson(
                activity.extraInfoJson,
                FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )
            // The BindEvent is skipped only when the JSON parses and the model reports
            // isFromConfirmOrder. A parse failure still posts the event.
            if (extraInfoModel == null || !extraInfoModel.isFromConfirmOrder()) {
                val bindEvent = BindEvent()
                EventBus.getDefault().post(bindEvent)
            }
            // The bind-card path check runs on every success, whether or not the event was posted.
            MallBindBankCardHelper(activity, activity.extraInfoJson)
                .preConsultBindCardPath(true)

        } else {
            // A failed status shows the result page the same way as the non-mall branch of
            // TransAfterFaceCallback.
            val intent = Intent(activity, TransApplyResultActivity::class.java)
            intent.putExtra("extraInfoModelJsonStr", activity.extraInfoJson)
            activity.startActivity(intent)
            activity.setResult(Activity.RESULT_OK)
            activity.delayFinish()
        }
    }
}
