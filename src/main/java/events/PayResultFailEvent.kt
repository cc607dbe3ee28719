package events

import app.livebus.LiveEvent2

/** Polling found the pay failed (page bus). */
class PayResultFailEvent : LiveEvent2
