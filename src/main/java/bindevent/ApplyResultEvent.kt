package bindevent

/**
 * Posted on the event dispatcher when the finance account's apply-result page
 * (TransApplyResultActivity) closes outside the confirm-order flow.
 */
class ApplyResultEvent
