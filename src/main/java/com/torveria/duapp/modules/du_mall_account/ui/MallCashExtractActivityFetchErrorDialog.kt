package com.torveria.duapp.modules.du_mall_account.ui

import com.torveria.duapp.modules.du_mall_account.model.ExtractErrorInfo
import com.torveria.duapp.modules.du_mall_account.util.ExtractErrorDialogHelper

internal fun MallCashExtractActivity.fetchErrorDialog(info: ExtractErrorInfo) {
	ExtractErrorDialogHelper.showExtractErrorDialog(this, info, ErrorDialogCallback(this))
}
