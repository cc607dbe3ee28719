package com.torveria.duapp.modules.pay.util

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import app.router.RouterHelper
import app.router.ServiceLocator
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.dismissDialogByTag
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.showLoadingDialog
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultModel
import com.torveria.duapp.modules.router.service.account.IAccountService

/**
 * 快捷绑卡
 */
class QuickBindHelper(
    @JvmField val activity: AppCompatActivity,
    var quickBound: Boolean?,
    val launcher: ActivityResultLauncher<Intent>?,
    var onQuickBound: (() -> Unit)? = null
) {

    /**
     * 快捷绑卡
     */
    fun startQuickBind() {
        // With the pre-consult test on, the server chooses the next step (real-name auth or
        // binding). The local quickBound flag and the login step are bypassed.
        if (AbTestManager.getStringValue(
                "587_cashier_pre_bc_action",
                "0"
            ) == "1"
        ) {
            //是否实名/ 是否绑卡
            requestQuickBind()
        } else {
            // If quickBound is true, binding proceeds directly. Otherwise the user logs in first,
            // and a failed login does nothing.
            if (quickBound == true) {
                onQuickBound?.invoke()
            } else {
                ServiceLocator.getAccountService()
                    .login(activity, object : IAccountService.LoginResultListener {
                        override fun onSuccess(s: String?) {
                            requestQuickBind()
                        }

                        override fun onFailure(code: String?, msg: String?) {
                        }

                    })
            }
        }

    }

    /**
     * The first call passes null for realNameAuthed. The real-name result path calls again with
     * true.
     */
    fun requestQuickBind(realNameAuthed: Boolean? = null) {
        CashierPayFacade.bcPreConsult(
            "PAYMENT_SETTING_QUICK_BIND", null, null,
            null, null, null, null, realNameAuthed, object :
                ToastErrorCallback<CashierBCPreConsultModel>() {
                override fun onBzError(error: SimpleErrorMsg<CashierBCPreConsultModel>?) {
                    super.onBzError(error)
                    ToastUtils.showToast(error?.msg)
                }

                override fun onStart() {
                    super.onStart()
                    // The loading dialog is dismissed in onFinish by this same tag, so the two
                    // strings must match.
                    activity.showLoadingDialog(tag = "AddBankCardPreCheckHelper")
                }

                override fun onFinish() {
                    super.onFinish()
                    activity.dismissDialogByTag("AddBankCardPreCheckHelper")
                }

                override fun onSuccess(model: CashierBCPreConsultModel?) {
                    super.onSuccess(model)
                    // Only "REAL_NAME_AUTH" and "QUICK_BIND_CARD" lead anywhere. A null model or
                    // any other action is ignored.
                    model?.let {
                        if (it.action == "REAL_NAME_AUTH") {
                            val i = RouterHelper.createRealNameAuthIntent(
                                activity,
                                getStringRes(R.string.du_pay_auto_gen_170),
                                "7",
                                "1314"
                            )
                            // The auth screen's result returns through launcher. With no launcher,
                            // nothing is opened.
                            launcher?.launch(i)
                        } else if (it.action == "QUICK_BIND_CARD") {
                            onQuickBound?.invoke()
                        }
                    }
                }

            }.withoutToast())
    }
}
