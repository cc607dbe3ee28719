/*
 * Holds three optional search tuning values, each null by default, and can be passed as a
 * Parcelable.
 */
package com.torveria.model.CommunitySearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchRequestAlgoCustomParam(
    val backFromProduct: String? = null,
    val subSearchKeyWordType: String? = null,
    val searchKeyWordExt: SearchKeyWordExt? = null,
) : Parcelable {
    companion object
}
