package event

/**
 * Posted on EventBus to close the finance result pages; ApplyResultActivity finishes when it hears it.
 */
class FinishEvent
