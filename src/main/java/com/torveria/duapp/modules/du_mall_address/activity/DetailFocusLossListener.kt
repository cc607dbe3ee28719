/*
 * On detail address focus loss, launches the activity's address check in its lifecycleScope and
 * tells the POI popup helper, if present, that focus left.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class DetailFocusLossListener(
    private val activity: AddressEditActivityV2
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.runAddressInfoCheck()
        }
        activity.poiPopupHelper?.onFocusChanged(false)
    }
}
