/*
 * On email focus loss, runs the activity's email check in its lifecycleScope, so the check is
 * cancelled if the activity is destroyed.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class EmailFocusLossListener(
    private val activity: AddressEditActivityV2
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.runInputEmailCheck()
        }
    }
}
