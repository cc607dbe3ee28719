package events

import app.livebus.LiveEvent2

/**
 * The user signed in ([isLogin]) while the cashier waited.
 */
class CashierLoginEvent(val isLogin: Boolean) : LiveEvent2
