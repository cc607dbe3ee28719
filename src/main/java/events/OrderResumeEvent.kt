package events

import app.livebus.LiveEvent2

/** The order page is in front again (page bus). */
class OrderResumeEvent : LiveEvent2
