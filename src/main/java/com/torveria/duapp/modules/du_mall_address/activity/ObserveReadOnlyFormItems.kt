/*
 * Runs collectReadOnlyFormItems inside repeatOnLifecycle for STARTED, tying the adapter feed to
 * the activity's lifecycle.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.lifecycle.Lifecycle
import com.torveria.duapp.modules.du_mall_common.extension.repeatOnLifecycle

internal suspend fun AddressEditActivityV2.observeReadOnlyFormItems() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectReadOnlyFormItems()
    }
}
