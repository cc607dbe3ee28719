/*
 * No-argument function object whose invoke tests whether TradeType.ADD_SHOPPING_CART has value 0;
 * both outcomes throw NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.product

import com.torveria.duapp.modules.du_mall_common.constant.TradeType

internal class PdBuyChannelHelperCreateShoppingCartView1 : () -> Any? {
  override fun invoke() {
    if (TradeType.ADD_SHOPPING_CART.value == 0) {
      throw NullPointerException()
    }
    throw NullPointerException()
  }
}
