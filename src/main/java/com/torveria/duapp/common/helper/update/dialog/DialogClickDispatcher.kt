/*
 * Routes one View click to a handler chosen by an integer type, casting the stored target to the
 * class that handler expects. Types 0 to 3 each name a dialog or activity action, and every other
 * value treats the target as a coin record that may open a bill detail page. A target of the wrong
 * class for its type makes the cast throw before the click is tracked. After a handler returns,
 * the click is passed to the Sensors auto-track helper.
 */
package com.torveria.duapp.common.helper.update.dialog

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog
import com.torveria.duapp.libs.seller_rn.DuPeldalioPlayerActivity
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.model.LemonCoinRecordModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ui.AliPayAccountUnbindActivity
import com.torveria.duapp.modules.pay.ui.AliPayUnbindPwdListener
import com.torveria.duapp.modules.seller_order.module.order_detail.dialog.SellOrderDetailCouponDialogV2

/**
 * Click listener that dispatches the click to the handler selected by [type].
 *
 * @property target the object the click acts on
 * @property type selects the handler
 */
class DialogClickDispatcher(private val target: Any, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // Forwards the click to the dialog's negative listener; when that listener is null
            // nothing happens besides tracking.
            0 -> (target as AppUpdateReminderWithWifiDialog).negativeClickListener?.onClick(v)
            // SellOrderDetailCouponDialogV2's close button passes 1.
            1 -> (target as SellOrderDetailCouponDialogV2).handleClick(v)
            2 -> {
                val activity = target as AliPayAccountUnbindActivity
                // Confirming asks for the trade password; AliPayUnbindPwdListener unbinds with it.
                CommonDialogs.showDialog(
                    activity,
                    "",
                    getStringRes(R.string.du_pay_auto_gen_137),
                    8388611,
                    getStringRes(R.string.du_pay_auto_gen_35),
                    getStringRes(R.string.du_pay_auto_gen_138),
                    0,
                    false,
                    object : CommonDialog2.CommonDialogButtonListener {
                        override fun onClick(dialog: CommonDialog2) {
                            // The password dialog is created on the activity's support fragment
                            // manager only after the confirm button fires, so the other button
                            // never asks for a password.
                            val pwdDialog = FinanceBottomTransactionPwdDialog.create(activity.supportFragmentManager)
                            pwdDialog.passwordListener = AliPayUnbindPwdListener(activity)
                            pwdDialog.showDialog()
                        }
                    },
                    object : CommonDialog2.CommonDialogButtonListener {}
                )
            }

            3 -> {
                val activity = target as DuPeldalioPlayerActivity
                // The pre-finish hook is called with the activity's class name and a lambda name
                // before finish, so it runs while the activity is still alive.
                ActivityAop.onPreFinish(
                    activity,
                    "com.torveria.duapp.libs.seller_rn.DuPeldalioPlayerActivity",
                    "initView\$lambda\$1"
                )
                activity.finish()
            }
            else -> (target as LemonCoinRecordModel).run {
                // Only withdraw records whose account type equals the shopping guide commission
                // type navigate; any other record leaves the click with tracking only.
                if (flowSubjectType == "withdraw" && TextUtils.equals(
                        accountType,
                        MallAccountConstants.AccountType.SHOPPING_GUIDE_COMMISSION.type
                    )
                ) {
                    // bizNo is passed as the commandNo extra, and the route is started from the
                    // clicked view's context.
                    ARouter.getInstance().build("/account/CommunityCashBillDetailPage")
                        .withString("commandNo", bizNo)
                        .navigation(v.context)
                }
            }
        }
        // Runs after every branch that returns normally, including those that do nothing, so each
        // such click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
