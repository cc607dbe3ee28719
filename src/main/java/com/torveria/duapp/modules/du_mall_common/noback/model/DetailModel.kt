/*
 * Holds one selectable option's display data and flags, and maps its disabled, selected or clicked
 * state to a DetailEventModel status of -1, 1 or 0.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DetailModel(
        val iconList: List<String>? = null,
        val canChange: Boolean? = null,
        val desc: String? = null,
        val innerChoice: Int? = null,
        var selected: Boolean? = null,
        val title: String? = null,
        val disabledFlag: Boolean? = false,
        val forceAfterSaleDesc: String? = null,
        val hyperlink: TextHyperlinkModel? = null,
        var forceAfterMode: Boolean = false,
) : Parcelable {

    /**
     * Copies all ten constructor values, so changing selected or forceAfterMode on the copy leaves
     * this instance unchanged.
     */
    fun deepCopy(): DetailModel {
        return DetailModel(iconList, canChange, desc, innerChoice, selected, title, disabledFlag, forceAfterSaleDesc, hyperlink,
                forceAfterMode)
    }

    val eventInfo: DetailEventModel get() {
        // Disabled wins: disabledFlag true gives -1 even when selected is true, and null flags
        // count as false.
        val status = if (disabledFlag == true) -1 else if (selected == true) 1 else 0
        return DetailEventModel(
                title = title,
                status = status,
        )
    }

    fun getEventInfoForClick(clickInnerChoice: Int?): DetailEventModel {
        // The match is checked first, so a disabled option with an equal innerChoice reports 1,
        // and two nulls also count as a match.
        val status = if (clickInnerChoice == innerChoice) 1 else if (disabledFlag == true) -1 else 0
        return DetailEventModel(
                title = title,
                status = status,
        )
    }
}
