/*
 * On lifecycle destroy, removes observer from holder's items, so that callback is no longer held
 * afterwards.
 */
package com.torveria.duapp.modules.web.mvvm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LiveEventObserver(private val holder: ListHolder<Any?>,
                        private val observer: (Any?) -> Unit) : DefaultLifecycleObserver
{

    override fun onDestroy(owner: LifecycleOwner) {
        holder.items.remove(observer)
    }
}
