/*
 * Handles the error dialog's button click by clearing the typed withdrawal amount and then calling
 * the activity's loadAccountDetail.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import androidx.fragment.app.DialogFragment
import com.torveria.duapp.common.dialog.DuCommonDialog

class ErrorDialogCallback(private val activity: MallCashExtractActivity): DuCommonDialog.DialogListener {
	override fun onClick(dialog: DialogFragment) {
		activity.binding.etExtractAmount.text?.clear()
		activity.loadAccountDetail()
	}
}
