package events

import app.livebus.LiveEvent2

/**
 * A cashier dialog was dismissed.
 */
class CashierDismissEvent : LiveEvent2
