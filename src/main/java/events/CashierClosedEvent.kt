package events

import app.livebus.LiveEvent2
import com.torveria.duapp.modules.router.model.CashierServicePayParamsModel

/** The cashier closed; [params] describe its order and state (page bus). */
class CashierClosedEvent(@JvmField val params: CashierServicePayParamsModel) : LiveEvent2
