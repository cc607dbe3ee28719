/*
 * Decides whether the payment-setting dialog must be shown on entering the bid page and, if so,
 * shows it and suspends until the user taps a button. getHitType reads only bidModel's
 * paymentSettingDto and answers WAIT or CANCEL at once. fetchHitType builds the dialog from the
 * same model and resumes with the HitType the tapped button picks. The isForce flag changes both
 * steps: it skips the confirm call, closes the page when the user declines, and is copied into
 * viewModel.pendingLoad when the user opens the settings.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage

import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import kotlinx.coroutines.suspendCancellableCoroutine
import app.router.RouterHelper

class PaymentSettingChecker(
    activity: AppCompatActivity
) : BaseBidChecker(activity), HitFetcher {


    override fun getHitType(): HitType {
        // WAIT only when a setting exists and isPopup is true; a null dto, or isPopup false or
        // null, gives CANCEL and no dialog.
        return if (bidModel?.payInfoDTO?.paymentSettingDto != null && bidModel?.payInfoDTO?.paymentSettingDto?.isPopup == true) {
            val payObj = bidModel?.payInfoDTO?.paymentSettingDto
            // The confirm call with 1 is made only for non-forced popups, as soon as the popup is
            // judged needed and before fetchHitType shows it.
            if (payObj == null || !payObj.isForce) {
                MallCommonApi.confirmPaymentSettingPopup(1, ToastErrorCallback(activity))
            }
            HitType.WAIT
        } else {
            HitType.CANCEL
        }
    }

    override suspend fun fetchHitType(): HitType = suspendCancellableCoroutine { c ->
        val model = bidModel?.payInfoDTO?.paymentSettingDto
        // Both button callbacks resume through this wrapper, each only while it reports isActive.
        val continuation = ResumeOnceContinuation(c)
        val newModel =
            MallDialogBasicModel(
                title = model?.title,
                content = model?.hint,
                contentGravity = Gravity.START,
                negativeContent = model?.cancelHint,
                positiveContent = model?.settingHint,
                negativeCallback = {
                    // declining a forced setting closes the page
                    if (model?.isForce == true) {
                        if (continuation.isActive) {
                            continuation.resumeWith(Result.success(HitType.NEW))
                        }
                        // The resume comes before finish, so the waiting caller still gets NEW
                        // although the page then closes.
                        activity.finish()
                    } else {
                        if (continuation.isActive) {
                            continuation.resumeWith(Result.success(HitType.CANCEL))
                        }
                    }
                },
                positiveCallback = { _: CommonDialog2, _: View? ->
                    viewModel.pendingLoad = (model?.isForce == true)
                    RouterHelper.openMerchantInfo(activity)
                    if (continuation.isActive) {
                        continuation.resumeWith(Result.success(HitType.NEW))
                    }
                }
            )
        MallDialogFactory.createDialogWithTag(activity, newModel)
    }

}
