package events

import app.livebus.LiveEvent2

/** A pay result arrived (page bus). */
class PayResult2 : LiveEvent2
