/*
 * Reacts to a Boolean reply for LiveOrRealNameActivity. True launches the face-authentication
 * intent through the activity's certifyLauncher. False or null launches the real-name intent
 * through realNameLauncher. If the matching launcher is null, nothing is launched.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.content.Intent
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.utils.ToastUtils
import app.bindcard.FinanceRouter
import api.model.SimpleErrorMsg
import app.router.RouterHelper

internal class LiveOrRealNameCertifyCallback(val activity: LiveOrRealNameActivity) : ProgressDialogCallback<Boolean>(activity, false) {
    override fun onSuccess(success: Boolean?) {
        super.onSuccess(success)
        if (success == true) {
            val intent =
                FinanceRouter.routeAuthFaceIntent(activity, sceneType = activity.wbCloudSceneType)
            activity.certifyLauncher?.launch(intent)
        } else {
            val intent: Intent = RouterHelper.createRealNameAuthIntent(
                activity,
                "",
                "2",
                activity.wbCloudSceneType
            )
            activity.realNameLauncher?.launch(intent)
        }
    }

    /**
     * A business error shows its message and closes the activity, so no check screen opens.
     */
    override fun onBzError(bizError: SimpleErrorMsg<Boolean>?) {
        super.onBzError(bizError)
        ToastUtils.showToast(bizError?.msg)
        activity.finish()
    }
}
