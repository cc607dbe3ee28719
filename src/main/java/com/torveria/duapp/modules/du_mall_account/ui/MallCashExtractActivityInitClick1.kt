/*
 * Click handler that sends the user to a binding or account-info screen chosen by the activity's
 * accountType. It checks Alipay, WeChat, JZB settlement and the two distribute types in turn, and
 * opens pay settings for any other type. Each matched branch returns at once. The JZB info-page
 * branch and the distribute branch also set needReload on the activity.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.content.Intent
import android.view.View
import app.router.RouterHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.RouteBuilder
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType

internal class MallCashExtractActivityInitClick1(private val activity: MallCashExtractActivity) :
	Function1<View, Unit> {
	override fun invoke(view: View) {
		// Alipay uses request code 1002 and the WeChat info page uses 1003, so the results coming
		// back to the activity can be told apart.
		if (activity.accountType == MallAccountConstants.AccountType.TCC_ALI_PAY_ACCOUNT.type) {
			//支付宝
			ARouter.getInstance().build("/tcc/TccAlipayAccountInfoActivity").navigation(activity, 1002
			)
			return
		}

		if (activity.accountType == MallAccountConstants.AccountType.TCC_WECHAT_PAY_ACCOUNT.type) {
			//微信支付
			val allAccountDetail = activity.allAccountDetail
			// dstlFlag must be exactly true; a null settlementAccount or a null flag falls through
			// to the WeChat info page.
			if (allAccountDetail?.settlementAccount != null && allAccountDetail.settlementAccount?.dstlFlag == true) {
				val applyVerCodeActivity =
					RouteBuilder.buildPostcard("/account/TccBeforeApplyVerCodeActivity")
				// When bindAccountLauncher is null, nothing is launched and the click has no
				// effect.
				activity.bindAccountLauncher?.launch(
					Intent(
						activity,
						applyVerCodeActivity.destination
					)
				)
			} else {
				ARouter.getInstance().build("/pay/merchant/TccWeChatAccountInfoActivity")
					.navigation(activity, 1003)
			}
			return
		}

		if (activity.accountType == MallAccountConstants.AccountType.JZB_SETTLEMENT_ACCOUNT.type) {
			// A null at any link in this chain counts as not bound and sends the user to the
			// verification-code apply page.
			if (activity.allAccountDetail?.settlementAccount?.jzbSecondaryAccount?.merchant?.bankInfo != null) {
				//说明已经开通集中宝 并且绑定了开户行
				activity.needReload = true
				ARouter.getInstance().build("/pay/merchant/TccWeChatAccountInfoActivity")
					.withString("applyType", TccAggregateApplyType.JZB.applyType).navigation(activity)
			} else {
				val applyVerCodeActivity =
					RouteBuilder.buildPostcard("/account/TccBeforeApplyVerCodeActivity")
				activity.bindAccountLauncher?.launch(
					Intent(
						activity,
						applyVerCodeActivity.destination
					)
				)
			}
			return
		}

		if (activity.accountType == MallAccountConstants.AccountType.DISTRIBUTE_SERVICE_STORAGE_DEPOSIT.type ||
			activity.accountType == MallAccountConstants.AccountType.DISTRIBUTE_SETTLEMENT_CASH_ACCOUNT.type
		) {
			RouterHelper.openUrlInActivity(activity, activity.allAccountDetail?.accountDetail?.bindingUrl)
			activity.needReload = true
			return
		}

		MallCashExtractActivity.openPaySetting(activity)
	}

}
