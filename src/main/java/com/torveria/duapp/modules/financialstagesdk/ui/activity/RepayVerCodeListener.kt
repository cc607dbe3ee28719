package com.torveria.duapp.modules.financialstagesdk.ui.activity

import app.bindcard.FinanceRouter
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult

/**
 * Listener of the repayment page's SMS code sheet (opened by sendRepaySms). The entered code confirms
 * the repayment; resend applies again, which opens a fresh sheet; the face tag (verify method 4)
 * opens the payment face check as request 1004, whose success applies again (onActivityResult).
 * Cancel and close do nothing.
 */
class RepayVerCodeListener(
    private val activity: RepaymentActivity,
    private val repayApplyResult: RepayApplyResult
) : FinanceBottomVerCodeDialog.Listener {

    override fun onCloseClicked() {
    }

    override fun onResendClicked(dialog: FinanceBottomVerCodeDialog) {
        dialog.dismiss()
        activity.sendRepaySms()
    }

    override fun onCodeEntered(dialog: FinanceBottomVerCodeDialog, code: String?) {
        RepaymentActivity.confirmRepay(activity, code.orEmpty())
    }

    override fun onTagClicked() {
        val intent = FinanceRouter.routeAuthFaceIntent(
            activity,
            sceneType = LivenessSceneType.SCENE_TYPE_PAYMENT_FACE.sceneType.toString()
        )
        activity.startActivityForResult(intent, 1004)
    }

    override fun onCancel() {
    }

    override fun onResume() {
    }
}
