/*
 * Holds state of type PostalStationListModel through its base class, keeps the SavedStateHandle it
 * is built with, and exposes whether maps are supported.
 */
package com.torveria.duapp.modules.du_mall_common.order.vm

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.du_mall_common.map.NavigationMapHelper
import com.torveria.duapp.modules.du_mall_common.order.model.PostalStationListModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel

class PostalStationShipVm(application: Application, val savedStateHandle: SavedStateHandle) :
    BaseViewModel<PostalStationListModel>(application) {

    /**
     * Read once when the view model is built, so later changes in map support are not seen.
     */
    val hasMapSupport = NavigationMapHelper.isMapSupported()


}
