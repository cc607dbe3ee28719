/*
 * MediatorLiveData keeping the last read property value, noValue until first set.
 */
package com.torveria.duapp.libs.du_component.util

import androidx.lifecycle.MediatorLiveData

internal class PropertyMappedLiveData : MediatorLiveData<Any>() {
    var mappedValue: Any? = noValue
}
