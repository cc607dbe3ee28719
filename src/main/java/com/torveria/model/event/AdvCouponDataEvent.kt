/*
 * SCEvent subtype carrying one required pop data string, which has no default value.
 */
package com.torveria.model.event

import com.torveria.duapp.common.event.SCEvent

class AdvCouponDataEvent(val popData: String) : SCEvent()
