package events

import app.livebus.LiveEvent2

/** A result the cashier ignores (page bus). */
class IgnoreResultEvent : LiveEvent2
