package com.torveria.duapp.modules.pay.small

import app.livebus.LiveEvent2
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum

/**
 * Page event of the small cashier: [payMethod] was turned off (SCJWPayView posts it for the JW
 * instalment item), and SmallCashierFragment shows that method's amount again.
 */
class PayMethodHolder(@JvmField val payMethod: PayMethodEnum?) : LiveEvent2
