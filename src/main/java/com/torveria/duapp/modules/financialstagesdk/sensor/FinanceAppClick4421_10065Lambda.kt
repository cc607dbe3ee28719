/*
 * Fills six keys: the constants current_page and block_type, then button_title, badge_value,
 * repay_type and the nullable Int button_num from the constructor. button_num is stored as a boxed
 * number rather than text, so consumers reading it must expect an Integer.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4421_10065Lambda(
    private val buttonTitle: String?,
    private val badgeValue: String?,
    private val repayType: String?,
    private val buttonNum: Int?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("current_page", "4421")
        arrayMap.put("block_type", "10065")
        arrayMap.put("button_title", buttonTitle)
        arrayMap.put("badge_value", badgeValue)
        arrayMap.put("repay_type", repayType)
        arrayMap.put("button_num", buttonNum)
    }
}
