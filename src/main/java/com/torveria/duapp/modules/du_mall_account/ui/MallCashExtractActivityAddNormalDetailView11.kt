package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_account.model.TaxItemModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

/**
 * 税费弹框
 */
internal class MallCashExtractActivityAddNormalDetailView11(
	private val model: TaxItemModel,
	private val activity: MallCashExtractActivity
) : Function1<View, Unit> {

	override fun invoke(view: View) {
		val builder = DuCommonDialog.Builder()
		// A missing boxTip still shows the dialog, with empty title and content.
		builder.title = model.boxTip?.title ?: ""
		builder.content = model.boxTip?.content ?: ""
		builder.setCompleteStrOrDefault(getStringRes(R.string.du_mall_account_i_know_string))
		builder.build()
			.showInActivity(activity)
	}
}
