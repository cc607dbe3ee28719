package events

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import event.PayMethodChangeEvent

/** The user switched the cashier to [payMethod] (page bus, on the CashierPageEvent channel). */
class CashierSwitchPayMethodEvent(@JvmField val payMethod: PayMethod) : PayMethodChangeEvent(payMethod)
