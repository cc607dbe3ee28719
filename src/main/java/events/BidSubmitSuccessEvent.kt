package events

/** A bid was submitted (posted on the event bus by the bid page's submit callback). */
class BidSubmitSuccessEvent
