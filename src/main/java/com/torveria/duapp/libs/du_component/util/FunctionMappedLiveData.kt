/*
 * MediatorLiveData keeping the last mapped value, noValue until the first mapping.
 */
package com.torveria.duapp.libs.du_component.util

import androidx.lifecycle.MediatorLiveData

internal class FunctionMappedLiveData : MediatorLiveData<Any>() {
    var mappedValue: Any? = noValue
}
