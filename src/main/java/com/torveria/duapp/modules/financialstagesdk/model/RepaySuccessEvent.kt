package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent

/**
 * Posted when a repayment succeeded, so bill pages reload.
 */
class RepaySuccessEvent : FsSCEvent()
