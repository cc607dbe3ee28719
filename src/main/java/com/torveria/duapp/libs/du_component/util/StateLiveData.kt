/*
 * LiveData that must not hold null: setValue and postValue ignore values equal to the current one,
 * and getValue throws IllegalStateException when the stored value is null.
 */
package com.torveria.duapp.libs.du_component.util

import androidx.lifecycle.LiveData

open class StateLiveData<T : Any>(initialValue: T) : LiveData<T>(initialValue) {
    public override fun setValue(value: T) {
        if (getValue() != value) {
            super.setValue(value)
        }
    }

    public override fun postValue(value: T) {
        if (getValue() != value) {
            super.postValue(value)
        }
    }

    final override fun getValue(): T {
        return super.getValue() ?: throw IllegalStateException("value is null")
    }
}
