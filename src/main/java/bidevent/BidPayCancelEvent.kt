package bidevent

/** Posted when the user cancels a bid's payment; carries nothing. */
class BidPayCancelEvent
