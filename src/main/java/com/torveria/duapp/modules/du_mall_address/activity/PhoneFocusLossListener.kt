/*
 * On phone focus loss, launches the activity's phone check in its lifecycleScope, so the check is
 * dropped if the activity is destroyed.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class PhoneFocusLossListener(
    private val activity: AddressEditActivityV2
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.checkInputPhone()
        }
    }
}
