package com.torveria.duapp.common.event

/**
 * Result of the MFS protocol authorization: authResult is true when the seller authorized it.
 */
class MfsProtocolAuthResultEvent(val authResult: Boolean) : SCEvent()
