package events

import app.livebus.LiveEvent2

/** The cashier is in front: look the pay result up by paymentNo ([queryByPaymentNo]) or by the pay log (page bus). */
class CashierTabEvent(@JvmField val queryByPaymentNo: Boolean) : LiveEvent2
