package events

import app.livebus.LiveEvent2

/**
 * The instalment rates are to be loaded again, from the cache when [isPullCacheRates]; [source] names the caller.
 * [isHandled] is set once a receiver has dealt with the event, so a later cancel does not close the cashier again.
 */
class CashierRateEvent(val isPullCacheRates: Boolean, val source: Int) : LiveEvent2 {
    @JvmField
    var isHandled: Boolean = false
}
