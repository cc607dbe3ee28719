/*
 * Dialog button callback that starts the real-name verification route for a result.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.libs.common_search.activity.RouterBuilder

internal class MallCashExtractActivityShowVerifyDialog1(val activity: MallCashExtractActivity) : (CommonDialog2, View) -> Unit {
    override fun invoke(dialog: CommonDialog2, v: View) {
        // 实名认证流程
        RouterBuilder.build(
            "/mallAccount/SelectRealNameVerifyWayV3Activity",
            "liveTypeId", "2",
            "verifyToken", activity.withdrawRiskId ?: ""
        )
            .navigation(activity, 1001)
    }
}
