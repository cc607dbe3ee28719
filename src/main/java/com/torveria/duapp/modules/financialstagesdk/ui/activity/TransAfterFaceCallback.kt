/*
 * Runs after the face step in the trans flow and picks the next screen from the activity's
 * extra-info JSON. Mall trans flows ask FinancialStageFacade for the trans result through a
 * LoadingCallback, which passes the reply on to TransResultCallback. All other flows open
 * TransApplyResultActivity with the same JSON and close this activity with RESULT_OK.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.content.Intent
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.helper.LoadingCallback
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel

internal class TransAfterFaceCallback(
    private val activity: RouteAuthFaceActivity
) : (String?) -> Unit {

    override fun invoke(str: String?) {
        // If parsing fails and returns null, the safe call below yields null rather than true, so
        // the flow takes the result-page branch.
        val extraInfoModel = GsonHelper.fromJson(
            activity.extraInfoJson,
            FinanceExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        )
        if (extraInfoModel?.isMallTrans() == true) {
            FinancialStageFacade.instance.transResult(
                LoadingCallback(
                    activity,
                    false,
                    "transResult",
                    TransResultCallback(activity),
                    null,
                    null,
                    ResourceStrings.getString(2131755516)
                )
            )
        } else {
            // The raw extra-info JSON is forwarded unchanged under "extraInfoModelJsonStr".
            val intent = Intent(activity, TransApplyResultActivity::class.java)
            intent.putExtra("extraInfoModelJsonStr", activity.extraInfoJson)
            activity.startActivity(intent)
            activity.setResult(Activity.RESULT_OK)
            activity.delayFinish()
        }
    }
}
