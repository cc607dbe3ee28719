/*
 * Shows the withdrawal error dialog. loadErrorDialog fetches the error info for the current scene
 * type and token, and fetchErrorDialog displays it with an ErrorDialogCallback attached.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import androidx.lifecycle.lifecycleScope
import app.account2.MallAccountFacade
import com.torveria.duapp.modules.du_mall_account.model.ExtractErrorInfo
import com.torveria.duapp.modules.du_mall_account.util.ExtractErrorDialogHelper
import com.torveria.duapp.modules.du_mall_common.api.onSuccess
import kotlinx.coroutines.flow.launchIn

internal fun MallCashExtractActivity.fetchErrorDialog(info: ExtractErrorInfo) {
	ExtractErrorDialogHelper.showExtractErrorDialog(this, info, ErrorDialogCallback(this))
}

/** Loads the withdraw's error info for [verifyToken] and shows it in the error dialog (CashExtractCallback, code 2071). */
internal fun MallCashExtractActivity.loadErrorDialog(verifyToken: String?) {
	// A successful but null result shows nothing. The flow is collected in lifecycleScope, so
	// collection stops when the activity is destroyed.
	MallAccountFacade.extractErrorInfo(getSceneType(), verifyToken)
		.onSuccess<ExtractErrorInfo> { info -> info?.let { fetchErrorDialog(it) } }
		.launchIn(lifecycleScope)
}
