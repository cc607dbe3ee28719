/*
 * Holds the title, tip text, button labels and cancel flag for an app update dialog as a
 * Parcelable value, so it can be passed through a Bundle or Intent; any field not given falls back
 * to a string resource.
 */
package com.torveria.duapp.modules.du_mall_common.app_update

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MallAppUpdateDialogModel(
    val title: String = getStringRes(R.string.mall_common_update_title),
    val updateTips: String = DEFAULT_UPDATE_TIPS,
    val positiveText: String = getStringRes(R.string.mall_common_update_update_now),
    val negativeText: String = getStringRes(R.string.mall_common_update_update_later),
    val cancelable: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val DEFAULT_UPDATE_TIPS = String.format("%s%s%s%s%s",
            getStringRes(R.string.mall_common_update_head),
            "",
            getStringRes(R.string.mall_common_update_tip),
            "",
            getStringRes(R.string.mall_common_update_end),
        )
    }
}
