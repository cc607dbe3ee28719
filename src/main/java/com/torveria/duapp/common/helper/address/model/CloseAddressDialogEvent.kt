package com.torveria.duapp.common.helper.address.model

/**
 * Posted on the live event bus once an area is chosen, so the address dialog closes.
 */
class CloseAddressDialogEvent
