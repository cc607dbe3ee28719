/*
 * Bundles three nullable strings as a Parcelable; @Parcelize generates the parceling code.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchRedirectRouterModel(
    val routerUrl: String?,
    val acm: String?,
    val searchContent: String?,
) : Parcelable
