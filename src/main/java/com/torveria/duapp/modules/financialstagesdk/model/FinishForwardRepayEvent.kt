package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent

/**
 * Asks the forward repayment page to finish.
 */
class FinishForwardRepayEvent : FsSCEvent()
