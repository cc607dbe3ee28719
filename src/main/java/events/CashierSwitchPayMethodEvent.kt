package events

import app.livebus.LiveEvent2
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

/** The user switched the cashier to [payMethod] (page bus). */
class CashierSwitchPayMethodEvent(@JvmField val payMethod: PayMethod) : LiveEvent2
