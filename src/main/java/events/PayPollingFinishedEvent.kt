package events

import app.livebus.LiveEvent2

/** Polling the pay result finished (page bus). */
class PayPollingFinishedEvent : LiveEvent2
