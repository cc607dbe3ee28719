package com.torveria.duapp.modules.du_mall_common.product

import androidx.lifecycle.LifecycleOwner

/**
 * Function object taking a LifecycleOwner whose invoke has an empty body, so calling it does
 * nothing.
 */
internal class SubscribeWithSystemNotificationHelperCompanionShowSubscribeDialog21 : (LifecycleOwner) -> Any? {
  override fun invoke(lifecycleOwner: LifecycleOwner) {
  }
}
