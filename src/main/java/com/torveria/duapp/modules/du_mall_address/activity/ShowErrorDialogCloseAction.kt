/*
 * Used as the error dialog's close callback, sends a trade_address_click event with the close
 * label as button_title, under the same ids as the acknowledge event.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.util.ArrayMap
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

internal class ShowErrorDialogCloseAction(
    activity: AddressManageActivity
) : () -> Unit {
    override fun invoke() {
        val arrayMap = ArrayMap<String, Any>(8)
        arrayMap["button_title"] = "关闭"
        SensorTracker.track(
            "trade_address_click",
            "1681",
            "3618",
            arrayMap
        )
    }
}
