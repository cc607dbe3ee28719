/*
 * Parcelable tab entry whose name and id are nullable, both defaulting to empty.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchTabItemModel(val tabName: String? = "", val tabId: String? = "") : Parcelable
