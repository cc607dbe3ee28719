/*
 * Callback given a LifecycleOwner that ignores the owner and passes null to unregister on the
 * default event dispatcher.
 */
package com.torveria.duapp.modules.du_mall_common.fav

import androidx.lifecycle.LifecycleOwner
import events.EventDispatcher as AppEventBus

internal class FavQuickSimpleHelperObserver : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        AppEventBus.getDefault().unregister(null)
    }

}
