/*
 * No-argument function object whose invoke only throws NullPointerException, so it never yields a
 * value.
 */
package com.torveria.duapp.modules.du_mall_common.product

internal class PdBuyChannelHelperClickArrivalEventSubscribeOperation1 : () -> Any? {
  override fun invoke() {
    throw NullPointerException()
  }
}
