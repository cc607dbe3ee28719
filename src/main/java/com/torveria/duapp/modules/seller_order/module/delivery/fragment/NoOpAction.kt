/*
 * Zero-argument callback that does nothing, for places that need a lambda.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import kotlin.jvm.functions.Function0

internal object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
