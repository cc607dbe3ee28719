package com.torveria.duapp.modules.du_mall_common.product

import android.view.View

/**
 * Function object taking a View whose invoke has an empty body, leaving the view unchanged.
 */
internal class PdBuyChannelHelperUpdateCustomizedChannelInfoList21 : (View) -> Any? {
  override fun invoke(v: View) {
  }
}
