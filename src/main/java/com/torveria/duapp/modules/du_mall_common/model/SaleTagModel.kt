/*
 * Parcelable sale tag whose numeric type selects an icon aspect ratio and a hex color string.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SaleTagModel(
    val type: Int = 0,
    val iconUrl: String? = null,
    val text: String? = null
) : Parcelable {
    /**
     * Any type outside 3, 4, 5, 9 and 10, including the default 0, gets the else ratio.
     */
    fun iconRatio(): Float {
        return when(type) {
            3 -> 3.41666666667f
            4,
            5,
            9,
            10 -> 4.166666666666667f
            else -> return 2.6666666666667f
        }
    }

    fun tagColor(): String {
        return if (type == 1) {
            "#01C2C3"
        } else {
            "#AAAABB"
        }
    }
}
