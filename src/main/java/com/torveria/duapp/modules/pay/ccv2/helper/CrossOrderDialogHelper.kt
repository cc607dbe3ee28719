/*
 * Shows a cross-order real-name dialog whose title, text and buttons come from the pay result's
 * extra data, each falling back to a string resource. The confirm button and the close action both
 * bring back the floating cashier. The cancel button opens OverseaSelectRealNameDialog,
 * preselected with the cashier's certificate key. That second dialog finishes the activity when
 * dismissed and returns to the floating cashier when closed.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel
import com.torveria.duapp.modules.du_mall_common.oversea.dialog.OverseaSelectRealNameDialog
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils

/**
 * 跨订单实名认证弹框
 */
object CrossOrderDialogHelper {

    @JvmStatic
    fun showCrossOrderDialog(
        activity: FragmentActivity,
        payResultModel: PayResultModel, cashierModel: CcViewModel
    ) {
        // Each text falls back on its own, so a result that supplies only some fields mixes server
        // strings with resource strings.
        val dialogTitle =
            payResultModel.resultExtra?.crossDialogTitle ?: getStringRes(R.string.du_pay_auto_gen_348)
        val dialogContent = payResultModel.resultExtra?.crossDialogText
            ?: getStringRes(R.string.du_pay_auto_gen_395)
        val confirmText = payResultModel.resultExtra?.crossRightButton
            ?: getStringRes(R.string.du_pay_auto_gen_357)
        val cancelText = payResultModel.resultExtra?.crossLeftButton
            ?: getStringRes(R.string.du_pay_auto_gen_358)
        // The right button maps to the positive callback and the left button to the negative one,
        // which is where the real-name selection starts.
        val crossRealNameModel = MallDialogBasicModel(
            title = dialogTitle,
            content = dialogContent,
            positiveContent = confirmText,
            negativeContent = cancelText,
            contentGravity = Gravity.START,
            cancelable = false,
            positiveCallback = { _, _ ->
                CcUtils.showFloatingCashier(activity, cashierModel)
            },
            negativeCallback = {
                // 实名信息选择弹框
                val payerId = payResultModel.resultExtra?.payerId
                val certificateKey = cashierModel.certificateKey
                val buttonContent = payResultModel.resultExtra?.crossButtonContent ?: ""
                val fragmentManager = activity.supportFragmentManager
                val dialog = OverseaSelectRealNameDialog()
                dialog.dismissCallback = {
                    activity.finish()
                }
                dialog.closeCallback = {
                    CcUtils.showFloatingCashier(activity, cashierModel)
                }
                dialog.certificateSelectedKey = certificateKey ?: ""
                if (buttonContent.isNotEmpty()) {
                    // An empty buttonContent leaves the dialog's own title in place.
                    dialog.title = buttonContent
                }
                if (payerId != null) {
                    // Without a payerId, the dialog keeps its default value.
                    dialog.payerId = payerId
                }
                dialog.show(fragmentManager, "CoAuthenticatorDialog")
            },
            closeCallback = {
                CcUtils.showFloatingCashier(activity, cashierModel)
            }
        )
        MallDialogFactory.createDialogWithTag(
            activity, crossRealNameModel
        )
    }
}
