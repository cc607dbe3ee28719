package events

import app.livebus.LiveEvent2

/** Polling found the pay succeeded; [payResult] is tracked with it (page bus). */
class PaySuccessEvent(@JvmField val payResult: Any? = null) : LiveEvent2
