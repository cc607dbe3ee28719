package events

import app.livebus.LiveEvent2

/**
 * The cashier flow went on after an account check; [success] tells its result.
 */
class PayEvent(val success: Boolean) : LiveEvent2
