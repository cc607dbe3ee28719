package events

import app.livebus.LiveEvent2

/**
 * The pay of the cashier ended; [submitType] names the button that started it.
 */
class CashierPayResultEvent(val submitType: String?) : LiveEvent2
