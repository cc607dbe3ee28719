/*
 * Handles the answer to finishing identity authentication by acting on its authResult status.
 * Success moves straight on to face verification. Two mobile-number statuses each open a
 * two-button dialog showing the server's error message, with exposure tracking. The two dialogs
 * differ in their second button and its listener. A young-age status shows its own dialog. Any
 * other status, or a null model, does nothing beyond the base class's handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.resource.ResourceStrings
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.DefectMfsSwitchDialogListener
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs
import com.torveria.duapp.modules.financialstagesdk.model.OcrFinishResponseEnum
import com.torveria.duapp.modules.financialstagesdk.model.OcrFinishResponseModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback

/**
 * 结束认证返回回调
 */
class OcrFinishCallback(
    val activity: FragmentActivity,
    val fragment: IdentityAuthFragment,
    val ocrSessionId: String
) : DialogLoadingCallback<OcrFinishResponseModel>(activity, false) {
    /**
     * The base class handles the reply before any status is checked, including for a null model.
     */
    override fun onSuccess(o: OcrFinishResponseModel?) {
        val model = o
        super.onSuccess(model)

        if (model == null) {
            return
        }

        if (model.authResult == OcrFinishResponseEnum.SUCCESS.status) {
            // The return stops the later status checks from also running.
            fragment.launchFaceVerify(null)
            return
        }

        if (model.authResult == OcrFinishResponseEnum.NOT_SELF_MOBILE.status) {
            fragment.uploadDialogExposureEvent("非本人手机号-三要素弹窗")
            // ocrSessionId is passed to the change-mobile listener. The other button lets the user
            // change the ID card instead.
            CommonDialogs.showDialog(
                fragment.context,
                "",
                model.errorMsg ?: "",
                ResourceStrings.getString(2131755396),
                ChangeMobileDialogListener(fragment, ocrSessionId),
                ResourceStrings.getString(2131755540),
                ChangeIdCardDialogListener(fragment),
                Gravity.START,
                true
            )
            return
        }

        if (model.authResult == OcrFinishResponseEnum.MOBILE_NOT_SUPPORT.status) {
            fragment.uploadDialogExposureEvent("手机号不支持-三要素弹窗")
            // Like the dialog above, but it uses the alternate change-mobile listener, and its
            // second button is handled by DefectMfsSwitchDialogListener with the activity.
            CommonDialogs.showDialog(
                fragment.context,
                "",
                model.errorMsg ?: "",
                ResourceStrings.getString(2131755396),
                ChangeMobileDialogListenerAlt(fragment, ocrSessionId),
                ResourceStrings.getString(2131755539),
                DefectMfsSwitchDialogListener(fragment, activity),
                Gravity.START,
                true
            )
            return
        }

        if (model.authResult == OcrFinishResponseEnum.SALVAGE_AT_YOUNG_AGE.status) {
            // The model is passed to the dialog, and no return is needed because this is the last
            // check.
            fragment.showFsYoungAgeDialog(model, null)
        }
    }
}
