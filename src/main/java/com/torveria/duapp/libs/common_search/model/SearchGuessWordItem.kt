/*
 * Parcelable guess-word item whose constructor fields all have defaults: index is 0 and the rest
 * are null.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only constructor fields are parcelled; body vars return to defaults after unparcelling and are
 * ignored by equals and copy.
 */
@Parcelize
data class SearchGuessWordItem(
    val id: String? = null,
    val word: String? = null,
    val highLight: String? = null,
    val wordType: String? = null,
    val acm: String? = null,
    var index: Int? = 0,
) : Parcelable {

    /**
     * 猜你想搜上报，最初输入框输入的关键词
     */
    var originSearchContent: String = ""

    var requestId: String = ""

    /**
     * 是否在界面显示过，防止多次曝光
     */
    var isRealShow = false
}
