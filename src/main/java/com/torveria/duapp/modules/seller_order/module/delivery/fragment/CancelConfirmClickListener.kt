/*
 * Callback that keeps a fragment and a Context and passes that same Context to confirmPay on each
 * invocation.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.content.Context

class CancelConfirmClickListener(private val fragment: AppointPickUpFragment,
                                 private val context: Context) : () -> Unit {
    override fun invoke() {
        fragment.confirmPay(context)
    }
}
