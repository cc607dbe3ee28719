package events

import app.livebus.LiveEvent2

/** A cashier page state change (page bus); observers of this channel get its subclasses. */
open class CashierPageEvent : LiveEvent2
