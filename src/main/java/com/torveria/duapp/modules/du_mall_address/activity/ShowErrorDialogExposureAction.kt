/*
 * Called with a lifecycle owner, sends a trade_address_exposure event with an empty property map
 * under the error dialog's ids. It does this only while dialog.isFragmentAlive() is true, so a
 * call after that tracks nothing.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

internal class ShowErrorDialogExposureAction(
    private val dialog: CommonDialog,
    activity: AddressManageActivity
) : (LifecycleOwner) -> Unit {
    override fun invoke(p1: LifecycleOwner) {
        if (dialog.isFragmentAlive()) {
            SensorTracker.track(
                "trade_address_exposure",
                "1681",
                "3618",
                ArrayMap<String, Any>(8)
            )
        }
    }

}
