/*
 * ViewModel holding one observable Long, which starts with no value set.
 */
package com.torveria.duapp.modules.pay.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PayViewModel(): ViewModel() {
    /**
     * 剩余支付时间，毫秒
     */
    var remainExpireTimeMs = MutableLiveData<Long>()
}
