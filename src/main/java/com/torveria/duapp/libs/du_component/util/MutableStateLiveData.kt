/*
 * StateLiveData whose update applies func to the current value under this object's lock.
 */
package com.torveria.duapp.libs.du_component.util

class MutableStateLiveData<T : Any>(initialValue: T) : StateLiveData<T>(initialValue) {
    @Synchronized
    fun update(func: (T) -> T) {
        value = func(value)
    }
}
