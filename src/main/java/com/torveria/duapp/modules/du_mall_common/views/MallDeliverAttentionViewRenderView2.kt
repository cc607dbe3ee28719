/*
 * Every call to this no-argument function throws NullPointerException; it never returns.
 */
package com.torveria.duapp.modules.du_mall_common.views

internal class MallDeliverAttentionViewRenderView2() : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
