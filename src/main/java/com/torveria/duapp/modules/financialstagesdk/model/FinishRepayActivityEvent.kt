package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent

/**
 * Asks the repayment pages to finish.
 */
class FinishRepayActivityEvent : FsSCEvent()
