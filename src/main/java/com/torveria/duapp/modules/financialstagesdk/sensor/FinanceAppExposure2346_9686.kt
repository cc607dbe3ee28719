/*
 * Adds four entries to the caller's ArrayMap: fixed current_page and block_type strings set
 * inline, a fixed finance_entrance, and the supplied button title.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2346_9686(private val buttonTitle: CharSequence): Function1<ArrayMap<String, Any?>, Unit> {

    private val financeEntrance : String = "loan-42"

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["current_page"] = "2346"
        map["block_type"] = "9686"
        // The CharSequence is stored exactly as given, with no conversion to String.
        map["button_title"] = buttonTitle
        map["finance_entrance"] = financeEntrance
    }

}
