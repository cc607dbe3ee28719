/*
 * Exposes the address page's type as an Int read from the navigation arguments via
 * savedStateHandle, using 0 when it is absent.
 */
package com.torveria.duapp.modules.du_mall_address.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri

class AddressPageTypeViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {
    fun getPageType(): Int {
        return loadArgFromUri("pageType", Int::class.javaObjectType, savedStateHandle) ?: 0
    }
}
