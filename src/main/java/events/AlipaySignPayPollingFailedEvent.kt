package events

import app.livebus.LiveEvent2

/** Polling an Alipay sign-and-pay result ended without success (page bus). */
class AlipaySignPayPollingFailedEvent : LiveEvent2
