package com.torveria.duapp.modules.du_mall_common.event

import com.torveria.duapp.common.event.SCEvent

/**
 * Posted once the want-buy submit flow has finished its deposit payment; it carries no fields,
 * receiving it is the signal.
 */
class WantBuyFinishDepositPayEvent : SCEvent()
