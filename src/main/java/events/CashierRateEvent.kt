package events

import app.livebus.LiveEvent2

/**
 * The instalment rates are to be loaded again, from the cache when [isPullCacheRates]; [source] names the caller.
 */
class CashierRateEvent(val isPullCacheRates: Boolean, val source: Int) : LiveEvent2
