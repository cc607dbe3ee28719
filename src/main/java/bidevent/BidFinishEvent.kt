package bidevent

/** Asks an open bid page to close when [shouldFinish] is true. */
class BidFinishEvent(@JvmField val shouldFinish: Boolean)
