/*
 * Holds photo-task arguments read from SavedStateHandle and the LiveData that carry the detail
 * model and the optional list to observers.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.common.bean.IdentifyOptionalModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.SavedStateArgs
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.model.TakePhotoTaskDetailModel

class MerchantPhotoTaskVM(application: Application, val savedStateHandle: SavedStateHandle) :
    BaseViewModel<TakePhotoTaskDetailModel>(application) {

    /**
     * Re-read on every access, and "" when the argument is absent.
     */
    val applyId: String
        get() = SavedStateArgs.getArg("applyId", String::class.java, savedStateHandle) as String? ?: ""
    /**
     * Uses the boxed Long class because the stored value may be null, and falls back to 0L.
     */
    val spuId: Long
        get() = SavedStateArgs.getArg("spuId", Long::class.javaObjectType, savedStateHandle) as Long? ?: 0L
    var optionalModel: IdentifyOptionalModel? = null

    val detailLiveData = MediatorLiveData<TakePhotoTaskDetailModel>()
    /**
     * Pairs an Int with a nullable list of optional models.
     */
    val optionalListLiveData = MediatorLiveData<Pair<Int, List<IdentifyOptionalModel>?>>()

    var pageSize = 3
}
