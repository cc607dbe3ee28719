package lowprice

/** The low-price page submitted [lowPrice] (0 when its switch is off). */
class LowPriceSubmitEvent(@JvmField val lowPrice: Long)
