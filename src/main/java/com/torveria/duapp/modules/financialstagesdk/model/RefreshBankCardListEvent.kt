package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent

/**
 * Asks the bank card list to reload.
 */
class RefreshBankCardListEvent : FsSCEvent()
