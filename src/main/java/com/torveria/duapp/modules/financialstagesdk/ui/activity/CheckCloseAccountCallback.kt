/*
 * Handles the result of the close-account eligibility check for CloseAccountWebPageActivity. A
 * result whose checkResult equals 1 opens face liveness through the activity's result launcher.
 * Any other value shows a dialog with the server's failure reason. A null result does nothing
 * beyond the base callback.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs
import com.torveria.duapp.modules.financialstagesdk.model.CheckCloseAccountModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import app.resource.ResourceStrings
import app.bindcard.FinanceRouter

class CheckCloseAccountCallback(private val activity: CloseAccountWebPageActivity) :
    DialogLoadingCallback<CheckCloseAccountModel?>(activity, false) {

    override fun onSuccess(result: CheckCloseAccountModel?) {
        super.onSuccess(result)
        result?.let {
            // A null checkResult counts as a failure, so only an explicit 1 lets the user go on to
            // liveness.
            if (it.checkResult == null || it.checkResult != 1) {
                // 不能立即注销
                CommonDialogs.showDialog(
                    activity, ResourceStrings.getString(2131755489),
                    it.failReason.orEmpty(),
                    ResourceStrings.getString(2131755479),
                    DialogDismissListener(), "", null, 8388611, true
                )
            } else {
                val livenessIntent = FinanceRouter.routeAuthFaceIntent(
                    activity,
                    sceneType = LivenessSceneType.SCENE_TYPE_CLOSE_ACCOUNT.sceneType.toString(),
                )
                // The launcher is the one registered in initData, so this callback must not fire
                // before initData has run.
                activity.activityResultLauncher.launch(livenessIntent)
            }
        }
    }
}
