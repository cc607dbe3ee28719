/*
 * A view model holding one BusLiveData of ActivityResultModel, created along with the view model.
 */
package com.torveria.duapp.libs.du_component.base

import com.torveria.duapp.common.base.BaseViewModel
import com.torveria.duapp.common.utils.livebus.BusLiveData

class ExtraLifecycleViewModel : BaseViewModel() {
    @JvmField
    val busLiveData : BusLiveData<ActivityResultModel> = BusLiveData()

}
