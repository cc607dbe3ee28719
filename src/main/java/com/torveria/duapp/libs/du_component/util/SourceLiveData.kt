/*
 * LiveData of nullable T, constructible only within this module, optionally with an initial value.
 */
package com.torveria.duapp.libs.du_component.util

import androidx.lifecycle.LiveData

open class SourceLiveData<T : Any> internal constructor(initialValue: T? = null) : LiveData<T?>(initialValue)
