package com.torveria.duapp.modules.du_mall_common.product

import android.view.View

/**
 * Function object taking a View; invoke ignores the view and throws NullPointerException.
 */
internal class PdBuyChannelHelperUpdateChannelInfoList3View22 : (View) -> Any? {
  override fun invoke(v: View) {
    throw NullPointerException()
  }
}
