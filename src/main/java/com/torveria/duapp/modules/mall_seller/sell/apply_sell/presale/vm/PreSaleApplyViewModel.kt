/*
 * Holds the state for a pre-sale application screen: a free-form params map, a delivery-time
 * LiveData and an enabled flag. On construction it observes the base class pageResult, and each
 * time a result yields success data as a DeliveryTimeModel it publishes that model to
 * deliveryTimeData; a null success value leaves the last published value in place.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.modules.du_mall_common.api.getSuccessData
import com.torveria.duapp.modules.du_mall_common.api.observePageResult
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.model.DeliveryTimeModel

class PreSaleApplyViewModel(application: Application) :
    BaseViewModel<DeliveryTimeModel>(application) {
    val params = HashMap<String, Any>()

    private val _deliveryTime = MutableLiveData<DeliveryTimeModel>()
    /**
     * The public property is the same MutableLiveData object as the private one, so callers can
     * both observe it and write to it.
     */
    val deliveryTimeData: MutableLiveData<DeliveryTimeModel> = _deliveryTime

    private val _enabled = MutableLiveData<Boolean>()
    val enabledData: MutableLiveData<Boolean> = _enabled

    init {
        observePageResult(pageResult, {
            it.getSuccessData<DeliveryTimeModel>()?.let {
                _deliveryTime.value = it
            }
        })
    }

}
