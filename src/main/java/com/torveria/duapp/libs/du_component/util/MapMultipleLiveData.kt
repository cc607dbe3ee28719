/*
 * MediatorLiveData of nullable V with no members of its own.
 */
package com.torveria.duapp.libs.du_component.util

import androidx.lifecycle.MediatorLiveData

internal class MapMultipleLiveData<V> : MediatorLiveData<V?>()
