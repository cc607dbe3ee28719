package event

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import events.CashierPageEvent

/**
 * A cashier page event: the selected pay method is now [payMethodModel]. The bottom agreement
 * callback hears it on the CashierPageEvent channel (DispatchObserver type 3).
 */
open class PayMethodChangeEvent(@JvmField val payMethodModel: PayMethod) : CashierPageEvent()
