package pageevent

/** The seller form's validation event on the page bus: the content a validation page returned. */
typealias SellerValidPageEvent = events.ValidContentEvent
