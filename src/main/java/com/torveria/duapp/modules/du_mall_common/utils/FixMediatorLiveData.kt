package com.torveria.duapp.modules.du_mall_common.utils

import androidx.lifecycle.MediatorLiveData

/**
 * Keeps itself always active through an empty observer, so its sources stay observed.
 */
class FixMediatorLiveData<T> : MediatorLiveData<T>() {

    /**
     * Nothing here removes this observer, so the instance never becomes inactive.
     */
    init {
        observeForever {}
    }
}
