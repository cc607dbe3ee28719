package com.torveria.duapp.common.evnelor.model

import com.torveria.duapp.common.event.SCEvent

/**
 * Posted when the web page reports that a coupon was received.
 */
class CouponSuccessEvent : SCEvent()
