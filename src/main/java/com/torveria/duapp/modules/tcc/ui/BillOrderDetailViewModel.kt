/*
 * Holds state for a bill order detail screen on top of BaseViewModel typed with BillDetailModel,
 * and reads the bizOrderNo and sourcePage arguments once, at construction, through loadArgFromUri
 * and the SavedStateHandle.
 */
package com.torveria.duapp.modules.tcc.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.tcc.model.BillDetailModel

class BillOrderDetailViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseViewModel<BillDetailModel>(application) {
    val bizOrderNo: String? = loadArgFromUri("bizOrderNo", String::class.java, savedStateHandle)
    val sourcePage: String? = loadArgFromUri("sourcePage", String::class.java, savedStateHandle)
}
