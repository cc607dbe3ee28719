/*
 * Click handler for one market dialog button that drops repeat clicks within 500 ms and otherwise
 * passes its button to the owning view's listener, read at click time.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.market

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.modules.financialstagesdk.model.Button

class FinanceMarketButtonClickListener(
    private val owner: FinanceMarketCommonDialogButtonView,
    private val button: Button
) : View.OnClickListener {

    private var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // 500ms 内的重复点击不处理
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        owner.listener?.invoke(button)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
