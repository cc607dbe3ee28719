package com.torveria.duapp.modules.du_mall_common.product

import androidx.lifecycle.LifecycleOwner

/**
 * Function object taking a LifecycleOwner; invoke ignores it and throws NullPointerException.
 */
internal class SubscribeWithSystemNotificationHelperOpenSystemNotification2OnClick1 : (LifecycleOwner) -> Any? {
  override fun invoke(lifecycleOwner: LifecycleOwner) {
    throw NullPointerException()
  }
}
