/*
 * MediatorLiveData whose skipped flag makes SkipInitialValueFunction drop one value.
 */
package com.torveria.duapp.libs.du_component.util

import androidx.lifecycle.MediatorLiveData

internal class SkipInitialValueLiveData : MediatorLiveData<Any?>() {
    var skipped: Boolean = false
}
