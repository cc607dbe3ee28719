package events

import app.livebus.LiveEvent2

/** An installment-pay step of JwPayEventType [type] (page bus). */
class JwPayTypeEvent(@JvmField val type: Int) : LiveEvent2
