/*
 * Keeps the fund channel code for the pending-repayment screen as plain mutable state that the
 * screen can read and set.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

class PendingRepaymentViewModel(
    application: Application, private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    var fundChannelCode: String? = null
}
