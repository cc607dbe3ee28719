package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

/**
 * Success handler that does nothing.
 */
internal object ProtocolSignSuccessNoOp : (String) -> Unit {
    /**
     * Ignores content; no action follows a successful sign.
     */
    override fun invoke(content: String) {
        // no-op
    }
}
