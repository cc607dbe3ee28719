/*
 * Puts three constructor values into the caller's ArrayMap. buttonTitle is typed Any?, so a null
 * or non-string title is stored unchanged as that entry's value.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick956_8640(private val buttonTitle: Any?,private val financeEntrance: String,private val circleSelectionId: String,): Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
        map["finance_entrance"] = financeEntrance
        map["circle_selection_id"] = circleSelectionId
    }

}
