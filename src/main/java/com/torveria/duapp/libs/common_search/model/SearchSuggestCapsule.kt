/*
 * Parcelable value holding a show word, a search word and an acm string, each nullable; @Parcelize
 * generates its parceling code.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchSuggestCapsule(val showWord:String?,val searchWord:String?,val acm:String?):Parcelable
