/*
 * Holds the payment settings for a bill list screen as observable state that callers set and
 * observe directly.
 */
package com.torveria.duapp.modules.tcc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel

class BillListViewModel: ViewModel() {

    val paymentSettingModel = MutableLiveData<PaymentSettingModel>()
}
