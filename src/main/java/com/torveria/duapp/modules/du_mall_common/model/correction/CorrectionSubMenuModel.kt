/*
 * Parcelable sub-menu entry that can nest entries of its own type and turns its direct children
 * into code and name pairs.
 */
package com.torveria.duapp.modules.du_mall_common.model.correction

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

/**
 * @Description 校正子枚举
 */
@NoArgSupport
@Parcelize
data class CorrectionSubMenuModel(
    val code: String? = null,
    val name: String? = null,
    val content: RightHolderModel? = null,
    val children: List<CorrectionSubMenuModel>? = null,
    val desc:String? = null
) : Parcelable {
    companion object {
        /**
         * Null or any other string returns false.
         */
        fun checkValid(code: String?): Boolean {
            return when (code) {
                "4", "5", "6", "7", "101", "102", "103", "104" -> true
                else -> false
            }
        }
    }

    /**
     * Nested levels are skipped; null children gives null and an empty list gives an empty list.
     */
    fun toNameAndCode(): List<NameAndCode>? {
        return children?.map { NameAndCode(it.code, it.name) }
    }
}
