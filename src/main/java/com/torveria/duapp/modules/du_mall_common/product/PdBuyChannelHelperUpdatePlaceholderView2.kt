package com.torveria.duapp.modules.du_mall_common.product

import com.torveria.duapp.common.utils.ToastUtils

/**
 * No-argument function object whose invoke calls ToastUtils.showToast with a null argument.
 */
internal class PdBuyChannelHelperUpdatePlaceholderView2 : () -> Any? {
  override fun invoke() {
    ToastUtils.showToast(null)
  }
}
