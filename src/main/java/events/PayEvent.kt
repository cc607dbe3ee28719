package events

import app.livebus.LiveEvent2

/**
 * The cashier asks for a real-name check before adding a card: [isBankCard] picks the bank-card
 * (true) or credit-card (false) flow; [needUpload] true asks for the ID-card upload flow instead.
 */
class PayEvent @JvmOverloads constructor(val isBankCard: Boolean, val needUpload: Boolean? = null) : LiveEvent2
