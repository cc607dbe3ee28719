package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent

/**
 * Posted when a card was picked in the card list; selectedPost is its index.
 */
class SelectBankCardEvent(val selectedPost: Int) : FsSCEvent()
