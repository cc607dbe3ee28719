package event

/** Posted when the instalment count chosen on the opening page changes: the cashier's new sku id and count. */
data class FsUpdateCashierSelectedJwSkuIdEvent(
    val skuId: String? = null,
    val fqNum: Int? = null
)
