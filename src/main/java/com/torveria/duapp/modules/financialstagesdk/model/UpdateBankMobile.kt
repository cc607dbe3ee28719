package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent

/**
 * Posted when a card's reserved phone number changed, so the card is queried again.
 */
class UpdateBankMobile : FsSCEvent()
