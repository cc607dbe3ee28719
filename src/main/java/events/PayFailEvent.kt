package events

import app.livebus.LiveEvent2

/**
 * A pay ended without success.
 */
class PayFailEvent : LiveEvent2
