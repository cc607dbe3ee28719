/*
 * Handles a successful upload response for IdentityAuthFragment. It shows a confirmation toast and
 * then takes one of three exits. When needFace is set it opens the supply-info screen via
 * FinanceRouter, if the host is an UpdateAuthActivity, and finishes. For a credit-node supply type
 * it hands off to FinancialStageKit.queryProcessStatus. Otherwise it returns RESULT_OK and
 * finishes. Every success ends by posting SupplementIdCardSuccessEvent.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.melnetec.seller.R
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.SupplementIdCardSuccessEvent
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateAuthActivity
import events.EventDispatcher as EventBus
import app.bindcard.FinanceRouter

class SupplyOcrCallback(
    private val activity: FragmentActivity,
    private val fragment: IdentityAuthFragment
) : DialogLoadingCallback<String>(activity, false) {
    override fun onSuccess(response: String?) {
        super.onSuccess(response)
        ToastUtils.showToast(fragment.getString(R.string.fs_auth_upload_ok))
        if (fragment.needFace) {
            val activity = this.activity as? UpdateAuthActivity
            activity?.let {
                // True for every fragment type other than TYPE_CREDIT_NODE_SUPPLY.
                val isFromCreditAuthorize = fragment.type != StageOcrType.TYPE_CREDIT_NODE_SUPPLY.type
                val intent = FinanceRouter.supplyInfoIntent(
                    activity = it,
                    extraInfoModelJson = it.extraInfoModelJson,
                    financeEntrance = it.financeEntrance,
                    isFromCreditAuthorize = isFromCreditAuthorize,
                    verifyScene = LivenessSceneType.SCENE_TYPE_APPLY_SUPPLY_INFO.sceneType.toString()
                )
                // This activity finishes right after starting the next one, so FORWARD_RESULT
                // passes the new activity's result back to whoever started this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                it.startActivity(intent)
            }
            // Runs even when the host is not an UpdateAuthActivity and nothing was started.
            this.activity.finish()
        } else if (fragment.type == StageOcrType.TYPE_CREDIT_NODE_SUPPLY.type) {
            // finish = true is passed here instead of finishing the activity in this class.
            FinancialStageKit.queryProcessStatus(
                activity = this.activity,
                finish = true,
                financeEntrance = fragment.financeEntrance,
                extraInfoModelJsonStr = fragment.extraInfoModelJsonStr
            )
        } else {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
        // Posted after whichever branch ran, on every successful response.
        EventBus.getDefault().post(SupplementIdCardSuccessEvent())
    }
}
