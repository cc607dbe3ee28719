package event

/** The bid list is stale (a batch bid was submitted) and is loaded again. */
class RefreshBidListEvent
