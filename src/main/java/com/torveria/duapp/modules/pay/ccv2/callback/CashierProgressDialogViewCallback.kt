/*
 * Shows or hides the cashier's loading UI from the view model's progressDialogLiveData. On true it
 * shows either a tagged PayLoadingDialog with a score-pay image, for WeChat score or Alipay
 * pay-after-use when forceLoading is unset, or the activity's default loading dialog. On false it
 * dismisses the default loader and both tagged dialogs. Both show paths leave forceLoading false,
 * so a forced plain loader covers one showing only. It also registers an observer for
 * ProgressDialogEvent on the page-scoped bus.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import events.ProgressDialogEvent
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.extension.dismissLoading
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.extension.showLoadingDialogWithDefaults
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls
import com.torveria.duapp.modules.pay.dialog.PayLoadingDialog

class CashierProgressDialogViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {
    override fun onCreate(bundle: Bundle?) {
        viewModel.progressDialogLiveData.observeSafely(this) {
            if (it) {
                if ((viewModel.isWxScorePay() || viewModel.isAlipayPayAfterUse())  && !viewModel.forceLoading) {
                    viewModel.forceLoading = false
                    // The tag lookup stops a second score loader from stacking on one that is
                    // already showing.
                    if (activity.supportFragmentManager.findFragmentByTag("tag_wx_score_loading") is PayLoadingDialog) {
                        return@observeSafely
                    }
                    // Alipay pay-after-use gets the Alipay loading image; the other case gets the
                    // WeChat one.
                    val loadUrl = if (viewModel.isAlipayPayAfterUse() || PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE.methodCode == ""){
                        PayImageUrls.ALI_SCORE_PAY_LOADING
                    }else{
                        PayImageUrls.WX_SCORE_PAY_LOADING
                    }
                    PayLoadingDialog.newInstance("", loadUrl)
                        .show(
                            activity.supportFragmentManager,
                            "tag_wx_score_loading"
                        )
                } else {
                    viewModel.forceLoading = false
                    activity.showLoadingDialogWithDefaults(false)
                }
            } else {
                hideLoadingDialogs()
            }
        }

        PageEventBus.getInstanceFromOwner(activity)
            .of(ProgressDialogEvent::class.java)
            .observe(this, NullStubObserver())
    }

    /**
     * Dismisses the default loader and both tagged dialogs; a tag with no matching
     * PayLoadingDialog is skipped by the safe cast.
     */
    private fun hideLoadingDialogs() {
        activity.dismissLoading()
        (activity.supportFragmentManager.findFragmentByTag("tag_wx_score_loading") as? PayLoadingDialog)?.dismiss()
        (activity.supportFragmentManager.findFragmentByTag("tag_normal_loading") as? PayLoadingDialog)?.dismiss()
    }
}
