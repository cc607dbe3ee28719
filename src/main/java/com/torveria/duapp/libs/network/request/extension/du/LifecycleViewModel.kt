/*
 * A ViewModel that holds a reference to a LifecycleOwner; LifecycleViewModelAttachObserver updates
 * this reference.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

open class LifecycleViewModel : ViewModel() {

    var owner: LifecycleOwner? = null
}
