/*
 * Lifecycle observer reachable only through the companion's single instance, because the
 * constructor is private; it handles ON_CREATE apart from all other events.
 */
package com.torveria.duapp.libs.customer_service.dubiz

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DuMsgUpdateManager private constructor() : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_CREATE -> {

            }
            else -> {

            }
        }
    }

    companion object {
        /**
         * Created when the companion is first initialized.
         */
        val instance = DuMsgUpdateManager()
    }
}
