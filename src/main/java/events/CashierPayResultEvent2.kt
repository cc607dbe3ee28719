package events

import app.livebus.LiveEvent2
import com.torveria.duapp.modules.router.model.CashierPayResultModel

/** The cashier's final pay [result] (page bus). */
class CashierPayResultEvent2(@JvmField val result: CashierPayResultModel) : LiveEvent2
