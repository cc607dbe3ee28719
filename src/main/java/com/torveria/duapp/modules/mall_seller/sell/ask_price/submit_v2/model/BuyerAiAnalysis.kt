/*
 * Parcelable bundle of optional AI analysis texts and image URLs, where aiAnalysisAbTest picks the
 * mode: "2" enables the button, "1" enables the price, and null or any other value enables
 * neither.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BuyerAiAnalysis(
    val aiAnalysisButton: String? = null,
    val aiAnalysisIconUrl: String? = null,
    val aiAnalysisLoadingGif: String? = null,
    val aiAnalysisAbTest: String? = null,
    val popTitle: String? = null,
    //AI分析失败背景蒙层文本
    val failedBgPatternText: String? = null,
    val aiAnalysisModuleTitle: String? = null,
    val aiAnalysisOuterFailText: String? = null
) : Parcelable {


    /**
     * Returns null unless isShowAnalysisButton holds, even when aiAnalysisButton is set.
     */
    fun getFinalAnalysisButton(): String? {
        return if (isShowAnalysisButton) aiAnalysisButton else null
    }

    val isShowAnalysisButton: Boolean
        get() = "2" == aiAnalysisAbTest

    val isShowPrice: Boolean
        get() = "1" == aiAnalysisAbTest
}
