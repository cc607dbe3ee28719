package events

import app.livebus.LiveEvent2

/**
 * The cashier is closing; its host pages stop waiting for it.
 */
class CashierCloseEvent : LiveEvent2
