package events

import app.livebus.LiveEvent2

/** A card was bound from the cashier (page bus). */
class CashierBindEvent : LiveEvent2
