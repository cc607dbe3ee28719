package events

import app.livebus.LiveEvent2

/**
 * A pay method was chosen by its [methodCode] (from the cancel dialog or a card bind).
 */
class PayMethodEvent(val methodCode: String?) : LiveEvent2
