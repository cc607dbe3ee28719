/*
 * Parcelable top-level menu entry holding a code, display texts and nested sub-menu entries, plus
 * a check that accepts only the codes 1, 2, 3 and 100.
 */
package com.torveria.duapp.modules.du_mall_common.model.correction

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

/**
 * @Description 校正枚举
 */
@NoArgSupport
@Parcelize
data class CorrectionMenuModel(
    val code: String? = null,
    val name: String? = null,
    val children: List<CorrectionSubMenuModel>? = null,
    val title:String? = null,
    val desc:String? = null,
) : Parcelable {
    companion object {
        /**
         * Matches exact strings only, so null, an empty string or "01" all return false.
         */
        fun checkValid(code: String?): Boolean {
            return when (code) {
                "1", "2", "3", "100" -> true
                else -> false
            }
        }
    }
}
