package events

import app.livebus.LiveEvent2

/**
 * The pay page data is stale and is loaded again.
 */
class PayRefreshEvent : LiveEvent2
