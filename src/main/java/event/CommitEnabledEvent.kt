package event

/**
 * Page event of the additional-information flow: whether the page may commit, and (when it may)
 * the flow's extra info JSON that the H5 agreement button submits with.
 */
class CommitEnabledEvent(val enabled: Boolean?, val extraInfo: String? = null) : app.livebus.LiveEvent2
