package events


/** A finance apply-result page closed (EventBus): the cashier refreshes. */
class ApplyResultCloseEvent
