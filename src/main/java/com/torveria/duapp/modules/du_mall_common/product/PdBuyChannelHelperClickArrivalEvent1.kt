/*
 * No-argument function object whose initializer and invoke both throw NullPointerException, so
 * construction never completes.
 */
package com.torveria.duapp.modules.du_mall_common.product

internal class PdBuyChannelHelperClickArrivalEvent1 : () -> Any? {
  init {
    throw NullPointerException()
  }

  override fun invoke() {
    throw NullPointerException()
  }
}
