/*
 * Ties the add-address delegate's EventBus subscription to a lifecycle owner: it registers on
 * create and unregisters on destroy. The isRegistered checks keep repeated callbacks from
 * registering twice, which EventBus rejects. The other callbacks only call super.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

class AddAddressDialogDelegateObserver(private val delegate: AddAddressDialogDelegate) :
    DefaultLifecycleObserver {
    //在owner存活期间注册delegate
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (!EventBus.getDefault().isRegistered(delegate)) {
            EventBus.getDefault().register(delegate)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unregistering lets the bus drop its reference to the delegate and, through it, to the
        // activity.
        if (EventBus.getDefault().isRegistered(delegate)) {
            EventBus.getDefault().unregister(delegate)
        }
    }

}
