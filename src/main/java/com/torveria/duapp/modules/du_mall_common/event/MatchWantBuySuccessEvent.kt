/*
 * Event with no data, signaling a successful want-to-buy match.
 */
package com.torveria.duapp.modules.du_mall_common.event

import com.torveria.duapp.common.event.SCEvent

class MatchWantBuySuccessEvent : SCEvent()
