/*
 * Callback that closes MallCashExtractActivity.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.torveria.duapp.common.base.delegate.utils.ActivityAop

internal class MallCashExtractActivityShowWithdrawDialog1(val activity: MallCashExtractActivity) : () -> Unit {
    override fun invoke() {
        // ActivityAop.onPreFinish is notified before finish, with this callback's identifier
        // string and method name.
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractActivity\$showWithdrawDialog\$1",
            "invoke"
        )
        activity.finish()
    }
}
