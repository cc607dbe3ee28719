package events

import app.livebus.LiveEvent2

/**
 * A bank card was bound in the cashier; the pay-method views refresh their cards.
 */
class BindBankCardEvent : LiveEvent2
