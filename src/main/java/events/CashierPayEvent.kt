package events

import app.livebus.LiveEvent2

/**
 * The cashier is to be shown again ([show]) or left hidden.
 */
class CashierPayEvent @JvmOverloads constructor(@JvmField val show: Boolean = false) : LiveEvent2
