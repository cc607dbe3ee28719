/*
 * Holds refund fields and derives bankCardTailNum from cardId.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class RefundDetail(
    val refundDetailDesc: String?,
    val cardId: String?,
    val tip: String?,
    val refundAmount: Int,
) {

    val bankCardTailNum: String?
        get() {
            // Returns cardId's last four characters; shorter ids come back whole, and null stays
            // null.
            return cardId?.takeLast(4)
        }
}
