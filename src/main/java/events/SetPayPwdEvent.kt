package events

import app.livebus.LiveEvent2

/** The pay needs a trade password to be set first (page bus). */
class SetPayPwdEvent : LiveEvent2
