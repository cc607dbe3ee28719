/*
 * Parcelable holder for a single reminder flag, which defaults to false when no value is passed.
 */
package com.torveria.duapp.libs.seller_homes.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RingerReminderInfo(
        /**
         * 是否提醒
         */
        val isRemind: Boolean = false
) : Parcelable {

    /**
     * Prints only the isRemind value.
     */
    override fun toString(): String {
        return "RingerReminderInfo(isRemind=$isRemind)"
    }
}
