/*
 * On name focus loss, launches the activity's name check in its lifecycleScope, so the check stops
 * if the activity is destroyed.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class NameFocusLossListener(
    private val activity: AddressEditActivityV2
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.runInputNameCheck()
        }
    }
}
