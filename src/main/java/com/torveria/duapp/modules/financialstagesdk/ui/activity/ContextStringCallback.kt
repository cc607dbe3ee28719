package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

/**
 * Callback of the settings page's red-point report (FinancialStageFacade.redPointCallback): the
 * report is fire-and-forget, so the returned string is left to the base handling.
 */
class ContextStringCallback : BaseNetCallback<String?>()
