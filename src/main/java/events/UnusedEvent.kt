package events

import app.livebus.LiveEvent2

/** An event the cashier only logs (page bus). */
class UnusedEvent : LiveEvent2
