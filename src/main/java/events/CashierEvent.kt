package events

import app.livebus.LiveEvent2

/** The cashier screen is in front again (page bus). */
class CashierEvent : LiveEvent2
