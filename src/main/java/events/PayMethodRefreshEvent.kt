package events

import app.livebus.LiveEvent2

/** The pay method list changed: pay method views re-render (page bus). */
class PayMethodRefreshEvent : LiveEvent2
