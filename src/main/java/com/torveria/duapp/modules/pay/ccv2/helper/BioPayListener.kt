package com.torveria.duapp.modules.pay.ccv2.helper

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.dialog.CashierBioOpenAndPayDialog
import com.torveria.duapp.modules.pay.util.CashierTracker

/**
 * The "open biometrics and pay" guide of a JW instalment pay. No biometric sensor can be reached
 * here (a device service), so confirming finds biometrics unsupported and, like declining, goes
 * on with the trade password through [BioPayFallback]; closing brings the cashier back.
 */
class BioPayListener(
    private val activity: FragmentActivity,
    private val payData: PaySendModel,
    private val viewModel: CcViewModel,
) : CashierBioOpenAndPayDialog.BioPayListener {

    override fun onShow() {
        CashierTracker.trackPayStage(viewModel, "bioOpenAndPayExposure")
    }

    override fun onConfirm() {
        BioPayFallback(activity, payData, viewModel).invoke(false, 0, "不支持生物识别")
    }

    override fun onCancel() {
        BioPayFallback(activity, payData, viewModel).invoke(false, 0, "用户取消开通生物识别")
    }

    override fun onClose() {
        CcUtils.showFloatingCashier(activity, viewModel)
    }
}
