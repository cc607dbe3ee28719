/*
 * When the error dialog's acknowledge button is used, sends a trade_address_click event whose
 * button_title is the acknowledge label. It uses the same event name and ids as the close action,
 * so the two clicks differ only by title.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.util.ArrayMap
import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

internal class ShowErrorDialogAcknowledgeAction(
    activity: AddressManageActivity
) : (CommonDialog2, View?) -> Unit {
    override fun invoke(p1: CommonDialog2, p2: View?) {
        val arrayMap = ArrayMap<String, Any>(8)
        arrayMap["button_title"] = "我知道了"
        SensorTracker.track(
            "trade_address_click",
            "1681",
            "3618",
            arrayMap
        )

    }
}
