package events

import app.livebus.LiveEvent2

/** A cashier page state change (page bus). */
class CashierPageEvent : LiveEvent2
