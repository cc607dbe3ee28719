package bidevent

/** Opens the bid page's navigation for the bid [id] (the page sets it as its navigate event). */
class BidIdEvent(@JvmField val id: Any?)
