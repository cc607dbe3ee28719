/*
 * One class serves as two different callbacks, and each callback expects `target` to be a
 * different type. As a switch listener, `target` must be a
 * `LayoutBatchFollowPriceLowerLimitItemBinding`. As an activity-result callback, it must be a
 * `MallCashExtractActivity`. A `target` of the wrong type makes the cast throw
 * `ClassCastException` when the callback fires.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torveria.duapp.common.widget.ShSwitchView
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchFollowPriceLowerLimitItemBinding

class ActivityResultHandler(val target: Any): ActivityResultCallback<ActivityResult>,ShSwitchView.OnSwitchStateChangeListener{

    override fun onSwitchStateChange(z: Boolean) {
        target as LayoutBatchFollowPriceLowerLimitItemBinding
        // 0 and 8 are `View.VISIBLE` and `View.GONE`, so switching on shows the content layout and
        // switching off removes it from layout.
        target.contentLayout.visibility = if (z) 0 else 8
    }

    override fun onActivityResult(it: ActivityResult) {
        target as MallCashExtractActivity
        // Results other than `RESULT_OK` are ignored entirely, so no reload is flagged for them.
        if (it.resultCode == Activity.RESULT_OK) {
            // The reload flag is set before any follow-up flow opens, so the activity refreshes
            // when it returns no matter which branch runs.
            target.needReload = true
            // Only these two account types open a follow-up flow; any other type just sets the
            // reload flag.
            when (target.accountType) {
                MallAccountConstants.AccountType.JZB_SETTLEMENT_ACCOUNT.type -> {
                    // Opens the JZB apply flow as a new application (the navigator starts it with
                    // request code 0).
                    MallRouteNavigator.openTccAggregateApply(target,
                        TccAggregateApplyType.JZB.applyType, isApplyModify = false)
                }
                MallAccountConstants.AccountType.TCC_WECHAT_PAY_ACCOUNT.type -> {
                    // When the account already has bank info, the apply page opens in modify mode;
                    // otherwise it opens as a new application.
                    val isChange =
                        target.allAccountDetail?.settlementAccount?.weChatSecondaryAccount?.bankInfo != null
                    // Opens the WeChat apply flow, with request code 0.
                    RouterBuilder.build(
                        "/tcc/TccAggregateApplyActivity",
                        "applyType", TccAggregateApplyType.WECHAT.applyType,
                        "source", "mall_extract"
                    )
                        .withBoolean("showResultPage", true)
                        .withBoolean("isModify", isChange)
                        .navigation(target, 0)
                }
            }
        }
    }

}
