/*
 * Click handler that opens the guidelines model's viewHref through RouterHelper; when the model is
 * null, the href passed is null.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View
import app.router.RouterHelper
import com.torveria.duapp.modules.du_mall_account.model.ConsultWalletGuidelinesModel

/**
 * 提现说明文案
 */
internal class MallCashExtractActivityBindTipsData1(
	private val activity: MallCashExtractActivity,
	private val model: ConsultWalletGuidelinesModel?
) : Function1<View, Unit> {
	override fun invoke(view: View) {
		RouterHelper.openUrlWithBundle(activity, model?.viewHref, null)
	}
}
