/*
 * Extends MutableLiveData without changes and adds an inner observer type limited to subtypes of
 * T.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ComponentSplitFrameLiveData<T> : MutableLiveData<T>() {

    inner class ComponentFrameObserver<M : T> : Observer<M> {

        /**
         * Empty body, so every value delivered here is ignored.
         */
        override fun onChanged(value: M) {}
    }
}
