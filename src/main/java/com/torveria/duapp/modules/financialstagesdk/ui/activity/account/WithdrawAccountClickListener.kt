/*
 * Handles clicks for two screens, chosen by the action code. Action 0 checks that the new and
 * confirmation withdrawal passwords match. It then sends the old, new and confirmation values, a
 * verify type and bizNo to RealNameAuthFacade, with WithdrawPwdRiskCallback taking the result. Any
 * other action routes from the WeChat account info screen either to the modify-result page or to
 * the verification-code page, which is started for a result.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.text.TextUtils
import android.view.View
import app.applystatus.RealNameAuthFacade
import app.router.RouterHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.tcc.ui.TccWeChatAccountInfoActivity

/**
 * Each branch casts the activity. Action 0 needs UpdateWithdrawPwdV2Activity, and any other value
 * needs TccWeChatAccountInfoActivity.
 */
class WithdrawAccountClickListener(val activity: BaseLeftBackActivity, val action: Int) : View.OnClickListener {
   override fun onClick(view: View) {
      when (action) {
         0 -> {
            val updateActivity = activity as UpdateWithdrawPwdV2Activity
            if (updateActivity.confirmPassword == updateActivity.firstPassword) {
               val oldPassword = updateActivity.oldPassword
               val newPassword = updateActivity.firstPassword
               val confirmPassword = updateActivity.confirmPassword
               // In the verify-type argument below, the xor binds inside the else branch. With
               // verifyType -1 and an empty bizNo it gives 1 xor 1 = 0, and with a non-empty bizNo
               // it gives 0 xor 1 = 1. Any other verifyType is passed through unchanged.
               val verifyType: Int = updateActivity.verifyType
               // -1 means unset: fall back to 1 when a bizNo is present, else 0
               RealNameAuthFacade.changeWithdrawPassword(
                  oldPassword,
                  newPassword,
                  confirmPassword,
                  if (verifyType != -1) verifyType else (if (TextUtils.isEmpty(updateActivity.bizNo)) 1 else 0) xor 1,
                  updateActivity.bizNo,
                  WithdrawPwdRiskCallback(updateActivity)
               )
            } else {
               ToastUtils.showToast("两次密码输入不一致")
               updateActivity.resetPasswordInput()
            }
         }
         else -> {
            val accountInfoActivity = activity as TccWeChatAccountInfoActivity
            val applyType = accountInfoActivity.applyType
            val type: TccAggregateApplyType = TccAggregateApplyType.WECHAT
            val bankCardInfo: BankCardInfo? = accountInfoActivity.bankCardInfo
            // A WeChat apply whose card has dstlFlag set goes straight to verification. Only a
            // WeChat apply without that flag but with a non-empty statusDesc reaches the
            // modify-result page, and every other case also lands on verification.
            if (applyType == type.applyType && bankCardInfo != null && bankCardInfo.dstlFlag) {
               val routerPath = RouterHelper.routerPath
               // Request code 100 delivers the verification page's result back to
               // accountInfoActivity.
               ARouter.getInstance().build("/account/TccBeforeApplyVerCodeActivity").navigation(accountInfoActivity, 100)
            } else if (accountInfoActivity.applyType == type.applyType) {
               val statusDesc: String? = accountInfoActivity.bankCardInfo?.statusDesc
               if (statusDesc != null && statusDesc.length != 0) {
                  ARouter.getInstance().build("/tcc/TccWeChatModifyResultActivity").navigation(accountInfoActivity)
               } else {
                  val routerPath = RouterHelper.routerPath
                  ARouter.getInstance().build("/account/TccBeforeApplyVerCodeActivity").navigation(accountInfoActivity, 100)
               }
            } else {
               val routerPath = RouterHelper.routerPath
               ARouter.getInstance().build("/account/TccBeforeApplyVerCodeActivity").navigation(accountInfoActivity, 100)
            }
         }
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(view)
   }
}
