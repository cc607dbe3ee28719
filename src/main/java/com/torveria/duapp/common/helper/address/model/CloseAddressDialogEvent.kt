package com.torveria.duapp.common.helper.address.model

import app.livebus.LiveEvent2

/**
 * Posted on the live event bus once an area is chosen, so the address dialog closes.
 */
class CloseAddressDialogEvent : LiveEvent2
