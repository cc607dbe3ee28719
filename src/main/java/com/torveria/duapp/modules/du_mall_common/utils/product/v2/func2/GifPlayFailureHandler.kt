/*
 * Function object over a Throwable, shaped to be passed wherever a one-argument failure callback
 * is expected.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

class GifPlayFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throw NullPointerException()
    }
}
