/*
 * Dialog button callback that sends the user to set a payment password and then closes the
 * withdraw screen. Uncertified accounts go through the real-name flow first, and certified ones
 * open the set-password screen directly.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_account.model.MaAccountDetailModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.router.RouterHelper

internal class MallCashExtractActivityShowWithdrawDialog2(
    val model: MaAccountDetailModel,
    val activity: MallCashExtractActivity
) : (CommonDialog2, View) -> Unit {
    override fun invoke(dialog: CommonDialog2, v: View) {
        // model is captured when this callback is created, so isCertified reflects the account
        // detail at that moment.
        if (!model.isCertified) {
            // 未实名认证 先走实名认证
            activity.startActivity(
                RouterHelper.createRealNameSetTransPwdIntent(
                    activity,
                    getStringRes(R.string.du_mall_account_set_name),
                    "1301"
                )
            )
        } else {
            // 跳转设置支付密码
            activity.startActivity(
                RouterHelper.createSetTransPwdIntent(activity)
            )
        }
        // The next screen is started before finishing, so it opens from this activity. onPreFinish
        // is notified first, as in the other close callback.
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractActivity\$showWithdrawDialog\$2",
            "invoke"
        )
        activity.finish()
    }
}
