package events

import app.livebus.LiveEvent2
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel

/** The pay method the submit button pays with (page bus). */
class CashierSubmitEvent(@JvmField val currentPayMethod: CcCurrentPayMethodModel) : LiveEvent2
