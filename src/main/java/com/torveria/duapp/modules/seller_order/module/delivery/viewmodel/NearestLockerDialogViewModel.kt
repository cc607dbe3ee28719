/*
 * Pages through nearby available lockers for a dialog, taking its inputs from SavedStateHandle and
 * counting pages itself. The ea number, locker company code, scene and sender address are read
 * under the KEY_ constants each time they are used, so callers must store them before fetchData
 * runs. Each successful page result increments requestPageNo, and fetchData(true) resets it to 1.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.viewmodel

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import app.log2.AppLogger
import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import com.torveria.duapp.modules.du_mall_common.map.NavigationMapHelper
import com.torveria.duapp.modules.du_mall_common.model.AppointAddressModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.getSavedStateArg
import com.torveria.duapp.modules.seller_order.http.SellerDeliveryFacade
import com.torveria.duapp.modules.seller_order.module.delivery.model.NearAvailableLockerListModel

class NearestLockerDialogViewModel(application: Application, private val savedStateHandle: SavedStateHandle) : BaseViewModel<NearAvailableLockerListModel>(application) {
    companion object {
        const val KEY_EA_NO = "key_ea_no"
        const val KEY_LOCKER_COMPANY_CODE = "key_locker_company_code"
        const val KEY_SCENE = "key_scene"
        const val KEY_SENDER_ADDRESS = "key_sender_address"
    }

    /**
     * This is evaluated once when the view model is created and is not checked again later.
     */
    val hasInstalledSupportNavApp = NavigationMapHelper.isMapSupported()

    /**
     * Next page to request; it starts at 1 and advances only through the success observer in init.
     */
    private var requestPageNo: Int = 1

    private val eaNo: String?
        get() = getSavedStateArg(KEY_EA_NO, String::class.java, savedStateHandle)
    private val lockerCompanyCode: String?
        get() = getSavedStateArg(KEY_LOCKER_COMPANY_CODE, String::class.java, savedStateHandle)
    /**
     * A missing or null scene falls back to 0, which makes isSelectMode return false.
     */
    private val scene: Int
        get() = getSavedStateArg(KEY_SCENE, Int::class.javaObjectType, savedStateHandle) ?: 0
    private val senderAddress: AppointAddressModel?
        get() = getSavedStateArg(KEY_SENDER_ADDRESS, AppointAddressModel::class.java, savedStateHandle)

    init {
        // The page number advances here rather than in fetchData, so fetchData changes it only
        // when resetting on refresh.
        pageResult.observeSuccess { requestPageNo++ }
    }

    private fun log(msg: String) {
        AppLogger.tag("NearestLockerDialogViewModel").error(msg)
    }

    fun fetchData(isRefresh: Boolean) {
        if (isRefresh) {
            requestPageNo = 1
        }
        // hasMoreContract is true only when availableLockers has at least one entry.
        val viewHandler = BaseViewModel.PageLoadCallback<NearAvailableLockerListModel>(
            this,
            isRefresh,
            hasMoreContract = { !it.availableLockers.isNullOrEmpty() }
        )
        // Sends requestPageNo as it stands now: 1 right after a refresh, 2 after one successful
        // page.
        SellerDeliveryFacade.getNearAvailableLocker(
            scene,
            requestPageNo,
            eaNo,
            lockerCompanyCode,
            senderAddress,
            viewHandler
        )
    }

    fun isSelectMode(): Boolean {
        return scene == 1
    }
}
