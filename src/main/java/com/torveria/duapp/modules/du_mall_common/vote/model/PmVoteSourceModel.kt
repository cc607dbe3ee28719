/*
 * Parcelable vote-total source; showText returns the formatted count when client counting is
 * enabled, a format is set and totalNums is positive, an empty string when enabled but totalNums
 * is zero or less, otherwise totalFuzzyText.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmVoteSourceModel(
        /** 原始的模糊计算显示文字 */
        val totalFuzzyText : String? = null,
        /** 是否允许从客间取参与人数，不允许就用totalFuzzyText */
        val clientAddEnable: Boolean = true,
        var totalNums : Int = 0,
        val totalTextFormat: String? = null,
        /** 票数明细来源，只有条件比较单一的时候使用 */
        val totalFrom: List<PmVoteCountSourceFromModel>? = null) : Parcelable {

    fun showText() : String? {
        if (clientAddEnable && !totalTextFormat.isNullOrEmpty() && totalNums > 0) {
            // With format "%s votes" and totalNums 12 this gives "12 votes"; the count is passed
            // as a String, so the format needs %s.
            return String.format(totalTextFormat, totalNums.toString())
        }

        if (clientAddEnable && totalNums <= 0) {
            return ""
        }

        return totalFuzzyText
    }
}
