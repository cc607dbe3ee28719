package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent

/**
 * Posted when the ID card was supplemented.
 */
class SupplementIdCardSuccessEvent : FsSCEvent()
