package lowprice

/** The floating low-price page closed. */
class FloatingPageCloseEvent
